/*
 * Carries a changed Category to receivers through its public category field.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Category;

public class CategoryChangeEvent {
    public CategoryChangeEvent(Category category) {
        this.category = category;
    }

    public Category category;
}
