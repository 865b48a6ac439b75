/*
 * Carries one activation price as received, with its amounts as text and the pay flag as an int.
 * isChecked is held only in the object for marking a selection in a list.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A price of activating a staff account; pay 2 when it can not be paid here.
 */
public class VipPrice extends BaseBean {
    private String price_id;
    private String name;
    /**
     * Current and former price are strings; showing a discount means parsing both.
     */
    private String price;
    private String old_price;
    /**
     * Plain int; this class does not branch on it.
     */
    private int pay;
    private String remark;
    /**
     * Public field with no accessor, starting false; it is read and written directly to mark the
     * selected price.
     */
    public boolean isChecked;

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
