/*
 * Holds one special-price row as four text fields with getters and setters and no logic of its
 * own.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A special price of a commodity for one customer.
 */
public class SpecialPrice extends BaseBean {
    private String id;
    private String merchant_name;
    private String type_anme;//客户类别名称
    /**
     * The price is kept as text; nothing here parses or checks it, so formatting and validation
     * are left to the caller.
     */
    private String price;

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

    public String getType_anme() {
        return type_anme;
    }

    public void setType_anme(String type_anme) {
        this.type_anme = type_anme;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
