/*
 * Wraps the chosen Commodity in the public data field, which the constructor fills.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

/**
 * 退货商品选择成功事件
 */
public class ChooseChangeBackCommoditySuccessEvent {

    public Commodity data;

    public ChooseChangeBackCommoditySuccessEvent(Commodity data) {
        this.data = data;
    }
}
