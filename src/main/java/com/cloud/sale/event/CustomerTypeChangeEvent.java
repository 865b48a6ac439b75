/*
 * Carries a Category to receivers through its single public category field.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Category;

public class CustomerTypeChangeEvent {
    public CustomerTypeChangeEvent(Category category) {
        this.category = category;
    }

    public Category category;
}
