/*
 * Carries one Commodity in the public data field, set by the constructor.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

public class GotoSellBillPageForHuanHuoEvent {
    public Commodity data;

    public GotoSellBillPageForHuanHuoEvent(Commodity data) {
        this.data = data;
    }
}
