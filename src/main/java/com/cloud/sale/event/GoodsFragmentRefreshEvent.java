/*
 * Stores a Commodity in the Object-typed field newValue, so readers must cast it back.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Commodity;

public class GoodsFragmentRefreshEvent {
    public GoodsFragmentRefreshEvent(Commodity newValue) {
        this.newValue = newValue;
    }

    public Object newValue;
}
