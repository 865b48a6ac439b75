package com.belnovo.customview.picker;

import java.io.Serializable;

/**
 * @desc : WheelPickerBean 选择器bean
 */
public interface WheelPickerBean<T> extends Serializable {

    /**
     * 选择器 展示的name
     */
    String getShowName();

    /**
     * @desc 返回值，不一定都是string
     */
    T getValue();

}
