/*
 * Holds one set of filter choices as plain fields with getters and setters. Screens fill it on one
 * side and read it back on the other, and nothing here checks, converts or defaults a value, so
 * every member stays null until its setter is called.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * The filter (shai xuan) chosen on the filter screen; null members are not filtered on.
 */
public class ShaiXuan extends BaseBean {
    /**
     * Typed by the picker interface, so any picker item fits here, including Staff, Unit and
     * Warehouse from this package; the key to filter on is whatever that item's getValue returns.
     */
    private WheelPickerBean customer;
    private WheelPickerBean factory;
    /**
     * Unlike the picker members, this keeps the concrete Staff, so its id, name and other fields
     * stay reachable without a cast.
     */
    private Staff staff;
    private WheelPickerBean sellType;
    private WheelPickerBean orderType;
    private WheelPickerBean orderStatus;
    /**
     * Both times are stored as text with no format or order check, so a begin later than the end
     * is kept just as given.
     */
    private String begin_time;
    private String end_time;
    /**
     * Free-text filters; an empty string is stored as set and is not turned into null.
     */
    private String name;
    private String tel;
    private String linkman;

    public WheelPickerBean getCustomer() {
        return customer;
    }

    public void setCustomer(WheelPickerBean customer) {
        this.customer = customer;
    }

    public WheelPickerBean getFactory() {
        return factory;
    }

    public void setFactory(WheelPickerBean factory) {
        this.factory = factory;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public WheelPickerBean getSellType() {
        return sellType;
    }

    public void setSellType(WheelPickerBean sellType) {
        this.sellType = sellType;
    }

    public WheelPickerBean getOrderType() {
        return orderType;
    }

    public void setOrderType(WheelPickerBean orderType) {
        this.orderType = orderType;
    }

    public WheelPickerBean getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(WheelPickerBean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
