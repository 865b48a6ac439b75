/*
 * Four text fields with plain accessors. Unlike its neighbours it implements Serializable directly
 * instead of extending BaseBean; since every field is a String, default Java serialization covers
 * the whole object. Each value is null until set and returned exactly as stored.
 */
package com.cloud.sale.bean;

import java.io.Serializable;

public class ShareAccontInfo implements Serializable {

    private String share_staff;
    private String share_commodity;
    private String money;
    private String share_content;

    public String getShare_staff() {
        return share_staff;
    }

    public void setShare_staff(String share_staff) {
        this.share_staff = share_staff;
    }

    public String getShare_commodity() {
        return share_commodity;
    }

    public void setShare_commodity(String share_commodity) {
        this.share_commodity = share_commodity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
