package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Badge counts of a factory's orders: to confirm and shipped.
 */
public class FactoryOrderBubble extends BaseBean {
    private int check;
    private int send;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }
}
