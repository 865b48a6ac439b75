/*
 * Paints a white rounded card inset by the shadow width in onDraw, then clips the children to the
 * same rounded path in dispatchDraw. rect and clipPath stay empty until onSizeChanged first runs;
 * after that they are rebuilt on every resize. Padding equal to the shadow width keeps the
 * children inside the card, away from the blur band.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white rounded card with a soft shadow; its children are clipped to the rounded corners. The
 * shadow is drawn with Paint.setShadowLayer, which needs a software layer
 * (setLayerType(LAYER_TYPE_SOFTWARE, null)).
 */
public class RoundShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clipPath = new Path();
    private final float radius;
    private final float shadow;

    public RoundShadowLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 4 * density;
        // FrameLayout skips onDraw by default, and the card and shadow are painted there.
        setWillNotDraw(false);
        // The int cast truncates, so at density 1.75 the 7.0 px shadow gives 7 px padding. At
        // density 3 the padding is 12 px.
        int padding = (int) shadow;
        setPadding(padding, padding, padding, padding);
        paint.setColor(Color.WHITE);
        // The blur radius equals the shadow width, shifted down by a third of it. At density 3
        // this is a 12 px blur moved 4 px.
        paint.setShadowLayer(shadow, 0, shadow / 3, Color.parseColor("#33000000"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the card by the shadow on every side. A 300x200 view at density 3 gives
        // (12,12)-(288,188), leaving the border for the blur.
        rect.set(shadow, shadow, w - shadow, h - shadow);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is drawn before super.onDraw, so anything the base class draws lands on top of
        // it.
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Restoring to the saved count limits the clip to the children, so it does not leak into
        // later drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
