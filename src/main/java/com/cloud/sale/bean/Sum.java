package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A total amount of a list.
 */
public class Sum extends BaseBean {
    private String sum;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
