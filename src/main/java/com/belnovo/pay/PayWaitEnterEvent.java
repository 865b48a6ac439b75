/*
 * Empty event that AliPayUtils posts on EventBus for any other result status.
 */
package com.belnovo.pay;

import com.belnovo.baselib.base.BaseEvent;

public class PayWaitEnterEvent extends BaseEvent {
}
