/*
 * Gives an expense type to a wheel picker: id is what getValue returns and name is what the picker
 * shows.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * An expense type; picker value is the id.
 */
public class FeiYongType extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Object getValue() {
        // Returns null when id was never set, since there is no default.
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
