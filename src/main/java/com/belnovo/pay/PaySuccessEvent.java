/*
 * Empty event that AliPayUtils posts on EventBus when the status equals "9000".
 */
package com.belnovo.pay;

import com.belnovo.baselib.base.BaseEvent;

public class PaySuccessEvent extends BaseEvent {
}
