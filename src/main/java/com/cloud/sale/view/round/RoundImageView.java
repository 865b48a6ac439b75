/*
 * Delegates corner rounding to GeneralRoundViewImpl. onLayout passes it the new bounds, and draw
 * runs all of super.draw, background included, between its before and after hooks.
 */
package com.cloud.sale.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners, through GeneralRoundViewImpl. An ImageView paints in onDraw,
 * so the whole draw is bracketed rather than dispatchDraw alone.
 */
public class RoundImageView extends AppCompatImageView {

    private GeneralRoundViewImpl roundViewImpl;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An 8 dp radius converted to whole pixels, for example 24 at density 3. It is created
        // here, so it exists before the first layout or draw.
        roundViewImpl = new GeneralRoundViewImpl(this, (int) (8 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so the helper gets the final bounds.
        roundViewImpl.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        // The before and after calls must stay paired around super.draw on every frame.
        roundViewImpl.beforeDispatchDraw(canvas);
        super.draw(canvas);
        roundViewImpl.afterDispatchDraw(canvas);
    }
}
