/*
 * Holds one points entry and turns its int type into a label, colouring the given TextView in the
 * same call.
 */
package com.cloud.sale.bean;

import android.graphics.Color;
import android.widget.TextView;
import com.belnovo.baselib.base.BaseBean;

/**
 * One points (ji fen) record; type 1 initial, 2 given, 3 share activation, 4 daily task, 5 lucky
 * task.
 */
public class Jifen extends BaseBean {
    private int type;
    private String money;
    private long create_time;//秒

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * The label of type, colouring tv to match.
     */
    public String getTitle(TextView tv) {
        // Side effect: the colour is set on tv before the label is returned, so passing null
        // throws for types 1 to 5. For any other type tv is left untouched and the label is empty.
        switch (type) {
            case 1:
                // Color.parseColor turns the #RRGGBB string into an int on each call.
                tv.setTextColor(Color.parseColor("#9359E3"));
                return "初始";
            case 2:
                tv.setTextColor(Color.parseColor("#F57321"));
                return "赠送";
            case 3:
                tv.setTextColor(Color.parseColor("#1EC876"));
                return "分享激活";
            case 4:
                tv.setTextColor(Color.parseColor("#288DFB"));
                return "每日任务";
            case 5:
                tv.setTextColor(Color.parseColor("#0AB6B1"));
                return "幸运任务";
        }
        return "";
    }
}
