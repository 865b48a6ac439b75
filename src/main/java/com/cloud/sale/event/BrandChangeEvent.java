/*
 * Carries a changed Brand to receivers through its public category field.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Brand;

public class BrandChangeEvent {
    public BrandChangeEvent(Brand category) {
        this.category = category;
    }

    public Brand category;
}
