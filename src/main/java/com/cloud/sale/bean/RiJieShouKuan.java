/*
 * Carries thirty text fields, each with a getter and setter, plus a toString. The names fall into
 * groups by prefix, order_*, money_*, debt_*, pay_*, all_* and yun_*, alongside single names such
 * as discounts, all, coupon, paybank and display_money. No method works across fields: each value
 * stays exactly as set, and is null before that, so any total, balance or comparison has to be
 * computed by callers after parsing the text.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class RiJieShouKuan extends BaseBean {
    /**
     * Every field is a String, so an amount such as "12.50" must be parsed before arithmetic;
     * nothing in this class rejects empty, null or non-numeric text, and the getters never
     * substitute a default.
     */
    private String order_sell;
    private String order_back;
    private String discounts;
    private String all_money;
    /**
     * The money_* fields use the suffixes debt, alipay, wechat, bank, cash and pay; the debt_*
     * fields below repeat only alipay, wechat, bank and cash, so code that loops over suffixes
     * must not assume the sets match.
     */
    private String money_debt;
    private String money_alipay;
    private String money_wechat;
    private String money_bank;
    private String money_cash;
    private String money_pay;
    private String order_debt;
    private String all_debt;
    private String debt_alipay;
    private String debt_wechat;
    private String debt_bank;
    private String debt_cash;
    /**
     * all, all_pay and the pay_* fields after them form a third suffix set: debt, alipay, wechat,
     * cash and pay with underscores, plus bank written into paybank.
     */
    private String all;
    private String all_pay;
    private String pay_debt;
    private String pay_alipay;
    private String pay_wechat;
    /**
     * paybank has no underscore, so its accessors are getPaybank and setPaybank, and toString
     * writes the literal label paybank=; a rename has to change the field, both accessors and that
     * label together, since none follows from the others.
     */
    private String paybank;
    private String pay_cash;
    private String pay_pay;
    /**
     * order_run and the five fields declared after it have getters and setters but are not part of
     * toString's output.
     */
    private String order_run;
    private String coupon;
    private String coupon_price;
    private String yun_alipay;
    private String yun_wechat;
    private String display_money;

    /**
     * Writes the first twenty-four fields, order_sell through pay_pay, in declaration order as
     * name='value'; an unset field prints as 'null', e.g. order_back='null', since Java
     * concatenation turns a null reference into that text.
     */
    @Override
    public String toString() {
        return "RiJieShouKuan{" +
                "order_sell='" + order_sell + '\'' +
                ", order_back='" + order_back + '\'' +
                ", discounts='" + discounts + '\'' +
                ", all_money='" + all_money + '\'' +
                ", money_debt='" + money_debt + '\'' +
                ", money_alipay='" + money_alipay + '\'' +
                ", money_wechat='" + money_wechat + '\'' +
                ", money_bank='" + money_bank + '\'' +
                ", money_cash='" + money_cash + '\'' +
                ", money_pay='" + money_pay + '\'' +
                ", order_debt='" + order_debt + '\'' +
                ", all_debt='" + all_debt + '\'' +
                ", debt_alipay='" + debt_alipay + '\'' +
                ", debt_wechat='" + debt_wechat + '\'' +
                ", debt_bank='" + debt_bank + '\'' +
                ", debt_cash='" + debt_cash + '\'' +
                ", all='" + all + '\'' +
                ", all_pay='" + all_pay + '\'' +
                ", pay_debt='" + pay_debt + '\'' +
                ", pay_alipay='" + pay_alipay + '\'' +
                ", pay_wechat='" + pay_wechat + '\'' +
                ", paybank='" + paybank + '\'' +
                ", pay_cash='" + pay_cash + '\'' +
                ", pay_pay='" + pay_pay + '\'' +
                '}';
    }

    public String getOrder_sell() {
        return order_sell;
    }

    public void setOrder_sell(String order_sell) {
        this.order_sell = order_sell;
    }

    public String getOrder_back() {
        return order_back;
    }

    public void setOrder_back(String order_back) {
        this.order_back = order_back;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getMoney_debt() {
        return money_debt;
    }

    public void setMoney_debt(String money_debt) {
        this.money_debt = money_debt;
    }

    public String getMoney_alipay() {
        return money_alipay;
    }

    public void setMoney_alipay(String money_alipay) {
        this.money_alipay = money_alipay;
    }

    public String getMoney_wechat() {
        return money_wechat;
    }

    public void setMoney_wechat(String money_wechat) {
        this.money_wechat = money_wechat;
    }

    public String getMoney_bank() {
        return money_bank;
    }

    public void setMoney_bank(String money_bank) {
        this.money_bank = money_bank;
    }

    public String getMoney_cash() {
        return money_cash;
    }

    public void setMoney_cash(String money_cash) {
        this.money_cash = money_cash;
    }

    public String getMoney_pay() {
        return money_pay;
    }

    public void setMoney_pay(String money_pay) {
        this.money_pay = money_pay;
    }

    public String getAll_debt() {
        return all_debt;
    }

    public void setAll_debt(String all_debt) {
        this.all_debt = all_debt;
    }

    public String getDebt_alipay() {
        return debt_alipay;
    }

    public void setDebt_alipay(String debt_alipay) {
        this.debt_alipay = debt_alipay;
    }

    public String getDebt_wechat() {
        return debt_wechat;
    }

    public void setDebt_wechat(String debt_wechat) {
        this.debt_wechat = debt_wechat;
    }

    public String getDebt_bank() {
        return debt_bank;
    }

    public void setDebt_bank(String debt_bank) {
        this.debt_bank = debt_bank;
    }

    public String getDebt_cash() {
        return debt_cash;
    }

    public void setDebt_cash(String debt_cash) {
        this.debt_cash = debt_cash;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAll_pay() {
        return all_pay;
    }

    public void setAll_pay(String all_pay) {
        this.all_pay = all_pay;
    }

    public String getPay_debt() {
        return pay_debt;
    }

    public void setPay_debt(String pay_debt) {
        this.pay_debt = pay_debt;
    }

    public String getPay_alipay() {
        return pay_alipay;
    }

    public void setPay_alipay(String pay_alipay) {
        this.pay_alipay = pay_alipay;
    }

    public String getPay_wechat() {
        return pay_wechat;
    }

    public void setPay_wechat(String pay_wechat) {
        this.pay_wechat = pay_wechat;
    }

    public String getPaybank() {
        return paybank;
    }

    public void setPaybank(String paybank) {
        this.paybank = paybank;
    }

    public String getPay_cash() {
        return pay_cash;
    }

    public void setPay_cash(String pay_cash) {
        this.pay_cash = pay_cash;
    }

    public String getPay_pay() {
        return pay_pay;
    }

    public void setPay_pay(String pay_pay) {
        this.pay_pay = pay_pay;
    }

    /**
     * order_debt is declared between money_pay and all_debt, yet its accessors sit after
     * pay_pay's; source order has no effect on behaviour, only on where a reader finds them.
     */
    public String getOrder_debt() {
        return order_debt;
    }

    public void setOrder_debt(String order_debt) {
        this.order_debt = order_debt;
    }

    public String getOrder_run() {
        return order_run;
    }

    public void setOrder_run(String order_run) {
        this.order_run = order_run;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    /**
     * yun_alipay and yun_wechat share the alipay and wechat suffixes of the money_*, debt_* and
     * pay_* groups but are separate fields with their own accessors.
     */
    public String getYun_alipay() {
        return yun_alipay;
    }

    public void setYun_alipay(String yun_alipay) {
        this.yun_alipay = yun_alipay;
    }

    public String getYun_wechat() {
        return yun_wechat;
    }

    public void setYun_wechat(String yun_wechat) {
        this.yun_wechat = yun_wechat;
    }

    public String getDisplay_money() {
        return display_money;
    }

    public void setDisplay_money(String display_money) {
        this.display_money = display_money;
    }
}
