/*
 * Carries two reminder settings, remind and remind_day, as strings, even though the sample values
 * in the comment are numbers. The overridden toString prints both fields for logging.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class BaiFangHintSet extends BaseBean {

    /**
     * remind : 2
     * remind_day : 5
     */

    private String remind;
    private String remind_day;

    @Override
    public String toString() {
        return "BaiFangHintSet{" +
                "remind='" + remind + '\'' +
                ", remind_day='" + remind_day + '\'' +
                '}';
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getRemind_day() {
        return remind_day;
    }

    public void setRemind_day(String remind_day) {
        this.remind_day = remind_day;
    }
}
