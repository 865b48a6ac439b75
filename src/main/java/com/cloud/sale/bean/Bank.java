/*
 * Makes a bank usable as a wheel-picker item; both the value and the label the picker shows are
 * the same name string.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

public class Bank extends BaseBean implements WheelPickerBean {
    private String name;
    @Override
    public Object getValue() {
        return name;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
