/*
 * Callback that receives the wheel and the index of the clicked item.
 */
package com.belnovo.customview.picker;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
