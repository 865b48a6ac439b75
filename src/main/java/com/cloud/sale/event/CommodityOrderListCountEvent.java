/*
 * Pairs an int type with an int sum, both public and set by the constructor.
 */
package com.cloud.sale.event;

public class CommodityOrderListCountEvent {
    public CommodityOrderListCountEvent(int type, int sum) {
        this.type = type;
        this.sum = sum;
    }

    public int type;
    public int sum;
}
