package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * One day of the month (1..31) for a day picker; value and label are the bare number.
 */
public class Days extends BaseBean implements WheelPickerBean {
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Days(int day) {
        this.day = day;
    }

    @Override
    public Object getValue() {
        return day + "";
    }

    @Override
    public String getShowName() {
        return day + "";
    }
}
