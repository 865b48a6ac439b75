/*
 * Holds the reply to a payment request: two ids and two payment strings, stored and returned as
 * given.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Answer to paying orders: the order created, and the WeChat/Alipay QR contents when paid by scan.
 */
public class PayOrderResult extends BaseBean {
    private String id;
    private String order_id;
    /**
     * Either may be null when the payment did not go by scan, so code drawing a QR code from them
     * should check first.
     */
    private String wechatPay;
    private String aliPay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay) {
        this.wechatPay = wechatPay;
    }

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }
}
