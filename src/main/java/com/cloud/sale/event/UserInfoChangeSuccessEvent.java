/*
 * Extends BaseEvent without fields; its constructor only defers to the base one.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

/*
*
* 用户资料修改成功
 */
public class UserInfoChangeSuccessEvent extends BaseEvent {
    public UserInfoChangeSuccessEvent() {
        super();
    }
}
