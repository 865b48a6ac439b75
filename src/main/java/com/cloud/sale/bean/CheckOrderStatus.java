/*
 * Pairs two integer status codes, check_status and pay_status, with a toString that prints both.
 * The meaning of each code is set outside this class.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class CheckOrderStatus extends BaseBean {

    /**
     * check_status : 1
     * pay_status : 2
     */

    private int check_status;
    private int pay_status;

    @Override
    public String toString() {
        return "CheckOrderStatus{" +
                "check_status=" + check_status +
                ", pay_status=" + pay_status +
                '}';
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
