/*
 * Holds a Commodity and an int type in public fields, both assigned by the single constructor.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

/**
 * 销售单换货商品移除事件
 */
public class SellBillHuanCommodityRemoveEvent {
    public SellBillHuanCommodityRemoveEvent(Commodity commodity, int type) {
        this.commodity = commodity;
        this.type = type;
    }

    public Commodity commodity;
    public int type;
}
