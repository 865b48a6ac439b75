/*
 * Carries the updated Factory to receivers in the public newFactory field.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Factory;

public class FactoryUpdateSuccessEvent {
    public Factory newFactory;

    public FactoryUpdateSuccessEvent(Factory newFactory) {
        this.newFactory = newFactory;
    }
}
