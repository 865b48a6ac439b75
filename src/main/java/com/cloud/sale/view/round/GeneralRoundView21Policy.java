/*
 * Rounds a view on Android 21 and later through its outline instead of drawing on the canvas.
 * Clipping to the outline is turned on before the children draw, and afterwards an outline
 * provider using the view's current size and the radius is installed. Layout needs no work,
 * because the provider reads the size each time it is asked.
 */
package com.cloud.sale.view.round;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class GeneralRoundView21Policy extends AbsRoundViewPolicy
{
    public GeneralRoundView21Policy(View view, int mCornerRadius) {
        super(view, mCornerRadius);
    }

    @Override
    public void beforeDispatchDraw(Canvas canvas) {
        if (mCornerRadius <= 0) {
            return;
        }
        //android 21以上
        view.setClipToOutline(true);
    }

    @Override
    public void afterDispatchDraw(Canvas canvas) {
        if (mCornerRadius <= 0) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {

    }
}
