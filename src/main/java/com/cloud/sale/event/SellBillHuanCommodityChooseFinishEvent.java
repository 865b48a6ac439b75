/*
 * Carries a whole ArrayList of Commodity; it keeps the list reference, so the sender and receivers
 * share one list.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

import java.util.ArrayList;

public class SellBillHuanCommodityChooseFinishEvent {
    public SellBillHuanCommodityChooseFinishEvent(ArrayList<Commodity> commodities) {
        this.commodities = commodities;
    }

    public ArrayList<Commodity> commodities;
}
