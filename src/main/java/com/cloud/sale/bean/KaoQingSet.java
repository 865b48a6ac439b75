package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Attendance settings: start and end of the working day and the latest time to sell.
 */
public class KaoQingSet extends BaseBean {
    private String up_time;
    private String down_time;
    private String sell_time;

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public String getDown_time() {
        return down_time;
    }

    public void setDown_time(String down_time) {
        this.down_time = down_time;
    }

    public String getSell_time() {
        return sell_time;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }
}
