/*
 * Carries one customer's account row as received, with every amount kept as text. The public
 * fromJinDian flag is set on the object and tells the opening screen's path apart; it has no
 * accessor.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A customer's account (wang lai zhang): prepayment, debt and order money.
 */
public class Wanglaizhang extends BaseBean {
    /**
     * Customer id as text; the row is matched to a customer by it.
     */
    private String merchant_id;
    private String name;
    private String merchant_tel;
    private String img;
    /**
     * The three amounts are strings, so any total or comparison must parse them; nothing here adds
     * them up.
     */
    private String money;//预付款
    private String debt;//欠款
    private String order_money;//订货款
    private String create_time;
    /**
     * Public boolean starting false; it is read and written directly and has no getter or setter.
     */
    public boolean fromJinDian;//从进店页面打开

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMerchant_tel() {
        return merchant_tel;
    }

    public void setMerchant_tel(String merchant_tel) {
        this.merchant_tel = merchant_tel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
