/*
 * Pairs a Commodity with an int type; both are public fields that the constructor fills.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

/**
 * 销售退货单移除商品事件
 */
public class SellBillBackCommodityRemoveEvent {
    public SellBillBackCommodityRemoveEvent(Commodity commodity, int type) {
        this.commodity = commodity;
        this.type = type;
    }

    public Commodity commodity;
    public int type;
}
