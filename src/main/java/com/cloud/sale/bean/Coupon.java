/*
 * Holds one coupon use as plain fields with no logic; the meaning of price depends on type, and
 * nothing here applies the coupon to order_price.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A coupon used by a customer; type 1 discount (price is the rate), 2 money off.
 */
public class Coupon extends BaseBean {
    private String merchant_name;
    private String order_price;
    /**
     * type is an int, so an absent value reads 0, which is neither of the two documented kinds;
     * callers must branch on it before reading price.
     */
    private int type;
    /**
     * limit_price is kept as a string and is not compared with order_price here.
     */
    private String limit_price;
    private String price;
    private String create_time;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
