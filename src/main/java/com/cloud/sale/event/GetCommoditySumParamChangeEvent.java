/*
 * Extends BaseEvent to carry a String-to-String map; the constructor stores the map reference as
 * is, without copying it.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

import java.util.HashMap;

public class GetCommoditySumParamChangeEvent extends BaseEvent {
    public HashMap<String, String> params;

    public GetCommoditySumParamChangeEvent(HashMap<String, String> params) {
        this.params = params;
    }
}
