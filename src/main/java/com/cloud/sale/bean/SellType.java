/*
 * Wraps one title string for the wheel picker: getValue and getShowName both return it, so the
 * shown and selected values match.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

public class SellType extends BaseBean implements WheelPickerBean {
    private String title;
    public SellType(String title){
        this.title=title;
    }
    @Override
    public Object getValue() {
        return title;
    }

    @Override
    public String getShowName() {
        return title;
    }
}
