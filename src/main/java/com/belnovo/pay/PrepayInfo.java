/*
 * Serializable holder for payment parameters: the ali_pay string, the WX_App object wx_pay, an int
 * pay type and a money string, with plain getters and setters.
 */
package com.belnovo.pay;

import java.io.Serializable;

/**
 * @desc 标题：服务器返回支付参数
 */
public class PrepayInfo implements Serializable {

    private String ali_pay;
    private WX_App wx_pay;
    private int pay_type;
    private String money_pay;

    public String getAli_pay() {
        return ali_pay;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }

    public WX_App getWx_pay() {
        return wx_pay;
    }

    public void setWx_pay(WX_App wx_pay) {
        this.wx_pay = wx_pay;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getMoney_pay() {
        return money_pay;
    }

    public void setMoney_pay(String money_pay) {
        this.money_pay = money_pay;
    }

    @Override
    public String toString() {
        // Prints every field; wx_pay appears through its own toString, and null fields show as
        // null.
        return "PrepayInfo{" +
                "pay_type=" + pay_type +
                ", ali_pay='" + ali_pay + '\'' +
                ", wx_pay=" + wx_pay +
                ", money_pay='" + money_pay + '\'' +
                '}';
    }
}
