/*
 * Carries the record of a single visit as plain strings with getters and setters; the only derived
 * data is pics, which a caller fills by splitting img, and no field is computed or checked inside
 * the class.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * One visit (bai fang) of a salesman to a customer's shop: times, stay, sales and photos.
 */
public class BaiFangDetail extends BaseBean {
    private String id;
    private String merchant_name;
    private String staff_name;
    private String address;
    private String tel;
    private String img;//照片，多张以;分隔
    /**
     * login_time and out_time are strings as received; the class does not check that out_time
     * follows login_time, and it does not derive stay_time from them.
     */
    private String login_time;
    private String out_time;
    /**
     * Kept as a string, so callers parse it before formatting it; for example "3725" seconds is 1
     * hour, 2 minutes and 5 seconds.
     */
    private String stay_time;//秒
    private String order_money;
    private String remark;
    /**
     * Has no accessor and nothing here assigns it, so it is null until a page sets it, and setImg
     * does not refresh it; for example img "a.jpg;b.jpg" split on ';' gives two entries.
     */
    public String[] pics;//img按;拆分后的照片，由显示的页面填入

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
