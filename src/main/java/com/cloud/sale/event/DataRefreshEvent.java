package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

/**
 * Tells open lists that data changed. Without a value they reload; with one, a list that holds an
 * equal item may redraw just that row.
 */
public class DataRefreshEvent extends BaseEvent {

    private Object newValue;

    public DataRefreshEvent() {
        super();
    }

    public DataRefreshEvent(Object newValue) {
        this.newValue = newValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
