package com.cloud.sale.view.round;

/**
 * These are the layout-side callbacks that a rounded view forwards to its helper.
 */
public interface IRoundView
{

    /**
     * @param mCornerRadius float 圆角弧度
     */
    void setCornerRadius(float mCornerRadius);

    /**
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    void onLayout(boolean changed, int left, int top, int right, int bottom);
}
