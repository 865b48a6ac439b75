package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * A brand, also the unit of a customer's prepayment (money held, pay used in a sale). Picker value
 * is the id.
 */
public class Brand extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;
    private String money;//预付款余额
    private String pay;//本次使用的预付款
    private int type;
    public boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object getValue() {
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
