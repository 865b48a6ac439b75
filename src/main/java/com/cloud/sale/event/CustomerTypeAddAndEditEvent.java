/*
 * Carries a Category together with a String pid, both public and set together by the constructor.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.Category;

public class CustomerTypeAddAndEditEvent {
    public Category category;
    public String pid;

    public CustomerTypeAddAndEditEvent(Category category, String pid) {
        this.category = category;
        this.pid = pid;
    }

}
