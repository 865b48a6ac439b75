/*
 * Holds one collection entry of a daily settlement: customer and staff names, the total, and the
 * split by WeChat, Alipay, cash and bank. It also keeps the debt left, the prepayment deducted
 * with its per-brand list, and the time. Every amount is a string, so any check that the parts add
 * up to money has to parse them, and nothing in this class does so.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

/**
 * One collection of the daily settlement (ri jie): amounts per channel and the prepayments used
 * per brand.
 */
public class RiJieShouKuanRecord extends BaseBean {
    private String merchant_name;
    private String staff_name;
    private String money;
    private String wechat;
    private String alipay;
    private String cash;
    private String bank;
    private String debt;
    private String pay;//预付抵扣
    /**
     * Null until set; each Brand entry stands for one brand's part of the prepayment in pay.
     */
    private ArrayList<Brand> pay_list;
    private String create_time;
    /**
     * Public view state outside the getters and setters; it defaults to false, so every record
     * starts collapsed.
     */
    public boolean opened;//列表中是否展开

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

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public ArrayList<Brand> getPay_list() {
        return pay_list;
    }

    public void setPay_list(ArrayList<Brand> pay_list) {
        this.pay_list = pay_list;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
