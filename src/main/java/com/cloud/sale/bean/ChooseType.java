package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * One entry of a choice list: icon (0 for none), label and the value the screen acts on.
 */
public class ChooseType extends BaseBean {
    private int resId;
    private String typeName;
    private int typeValue;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public ChooseType(int resId, String typeName, int typeValue) {
        this.resId = resId;
        this.typeName = typeName;
        this.typeValue = typeValue;
    }
}
