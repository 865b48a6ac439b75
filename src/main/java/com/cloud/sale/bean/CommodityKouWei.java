package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

/**
 * A taste (kou wei) of a commodity with its own code; picker value is the id, label the name.
 */
public class CommodityKouWei extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Object getValue() {
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
