/*
 * Data holder for one returned display fee: merchant and staff names, a money amount and a time as
 * text, and the list of commodities handed back. Each accessor reads or overwrites its field
 * directly.
 */
package com.cloud.sale.bean.rijie;

import com.belnovo.baselib.base.BaseBean;
import com.cloud.sale.bean.Commodity;

import java.util.ArrayList;

/**
 * A display fee returned (fan chen lie) to a customer, in commodities and money.
 */
public class ReturnDisplay extends BaseBean {
    private String merchant_name;
    private String staff_name;
    private String money;
    /**
     * Null until set. The getter returns this same list object, so changes made through it alter
     * this record.
     */
    private ArrayList<Commodity> commoditys;
    private String create_time;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public ArrayList<Commodity> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(ArrayList<Commodity> commoditys) {
        this.commoditys = commoditys;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
