/*
 * Pairs a category id and title with a public isChecked flag that list code can toggle directly.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * An advert category; id "1" stands for all categories.
 */
public class GuangKaoType extends BaseBean {
    private String id;
    private String title;
    /**
     * Defaults to false and sits outside the getters and setters.
     */
    public boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
