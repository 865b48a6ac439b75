/*
 * Extends BaseEvent with an int type and a String content, both public and set by the constructor.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

/*
用户资料修改
 */
public class UserInfoChangeEvent extends BaseEvent {
    public UserInfoChangeEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int type;

    public String content;

}
