/*
 * Event carrying the Warehouse that changed; the field is public and may be null.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseEvent;

/**
 * 仓库发生改变了
 */

public class WarehouseChangeEvent extends BaseEvent {
    public Warehouse warehouse;

    public WarehouseChangeEvent(Warehouse warehouse) {
        this.warehouse = warehouse;
    }
}
