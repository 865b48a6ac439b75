/*
 * Holds one supplier record with contact data, money fields and five int switches, and offers it
 * to wheel pickers. getValue picks the key. When factory is null or empty (TextUtils.isEmpty
 * covers both), it falls back to id. A picker reading the value therefore gets the factory number
 * for bound entries and the row id for the rest, while getShowName always gives name.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * A factory (bound supplier, keyed by factory) or a purchase supplier (keyed by id). Picker value
 * is factory, else id.
 */
public class Factory extends BaseBean implements WheelPickerBean {
    private String id;
    private String factory;//绑定厂商的厂商编号
    private String name;
    private String linkman;
    private String tel;
    private String address;
    /**
     * money, price and order_num are kept as strings, so any sum or comparison on them has to
     * parse them first and cope with null.
     */
    private String money;//货款
    private String price;
    private String order_num;
    /**
     * Each is_ field is a plain int switch that stays 0 when never set.
     */
    private int is_warehouse;
    private int is_profit;
    private int is_price;
    private int is_display;
    private int is_check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getIs_warehouse() {
        return is_warehouse;
    }

    public void setIs_warehouse(int is_warehouse) {
        this.is_warehouse = is_warehouse;
    }

    public int getIs_profit() {
        return is_profit;
    }

    public void setIs_profit(int is_profit) {
        this.is_profit = is_profit;
    }

    public int getIs_price() {
        return is_price;
    }

    public void setIs_price(int is_price) {
        this.is_price = is_price;
    }

    public int getIs_display() {
        return is_display;
    }

    public void setIs_display(int is_display) {
        this.is_display = is_display;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    @Override
    public Object getValue() {
        // Example: factory "" and id "12" gives "12"; factory "F3" gives "F3" whatever id holds.
        // The result is typed Object, so callers that compare it must treat it as a string.
        return TextUtils.isEmpty(factory) ? id : factory;
    }

    @Override
    public String getShowName() {
        // The label is null when name was never set, since no default is given.
        return name;
    }
}
