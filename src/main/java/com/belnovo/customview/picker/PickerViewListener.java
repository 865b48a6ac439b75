package com.belnovo.customview.picker;

/**
 * @desc :选择器监听回调
 */
public abstract class PickerViewListener<T extends WheelPickerBean> {

    /**
     * 用户点击选择完成按钮
     *
     * @param pickerBean
     */
    public void onSelected(T pickerBean) {
    }

    /**
     * 点击关闭
     */
    public void onCancel() {
    }
}
