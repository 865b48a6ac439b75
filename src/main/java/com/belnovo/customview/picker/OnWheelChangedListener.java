package com.belnovo.customview.picker;

/**
 * NormalPickerView implements this with an empty body and reads getCurrentItem on confirm.
 */
public interface OnWheelChangedListener {
    /**
     * 监听WhellView滚动事件
     *
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
