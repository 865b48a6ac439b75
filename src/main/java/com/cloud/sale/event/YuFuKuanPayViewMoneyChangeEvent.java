package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

//预付款金额改变
public class YuFuKuanPayViewMoneyChangeEvent extends BaseEvent {
}
