/*
 * Holds a single check_status code; unlike its neighbours, it implements Serializable directly
 * rather than extending BaseBean.
 */
package com.cloud.sale.bean;

import java.io.Serializable;

public class CheckStatus implements Serializable {

    /**
     * check_status : 1
     */

    private int check_status;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }
}
