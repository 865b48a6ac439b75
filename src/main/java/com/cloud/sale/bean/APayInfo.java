/*
 * Carries one money figure per pay channel, plus a discount and a discount rate, as plain strings
 * with getters and setters and no logic; parsing, summing or checking the figures is left to
 * whoever reads them.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Default pay split of a company (amount per channel), shown in the pay screen's inputs.
 */
public class APayInfo extends BaseBean {
    /**
     * Each amount is kept as the string received; a field that is never set stays null rather than
     * "0", so readers must allow for null before parsing.
     */
    private String wechat;
    private String alipay;
    private String cash;
    private String debt;
    private String bank;
    private String discounts;
    private String discounts_rate;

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

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getDiscounts_rate() {
        return discounts_rate;
    }

    public void setDiscounts_rate(String discounts_rate) {
        this.discounts_rate = discounts_rate;
    }
}
