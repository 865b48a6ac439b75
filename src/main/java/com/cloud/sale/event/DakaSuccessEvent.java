/*
 * Extends BaseEvent and adds one public int, type, set at construction.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

public class DakaSuccessEvent extends BaseEvent {

    public int type;

    public DakaSuccessEvent(int type) {
        this.type = type;
    }
}
