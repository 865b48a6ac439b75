/*
 * Holds one check photo as three strings with no logic.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * One check photo of a commodity in slot sort (1..6).
 */
public class CommodityCheck extends BaseBean {
    private String id;
    private String img;
    /**
     * sort is a string, so ordering slots needs parsing first; compared as text, "10" would come
     * before "2".
     */
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
