/*
 * Has the same shape as the return-side removal event: a public Commodity and an int type, both
 * set in the constructor.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

/**
 * 销售单移除商品事件
 */
public class SellBillCommodityRemoveEvent {
    public SellBillCommodityRemoveEvent(Commodity commodity, int type) {
        this.commodity = commodity;
        this.type = type;
    }

    public Commodity commodity;
    public int type;
}
