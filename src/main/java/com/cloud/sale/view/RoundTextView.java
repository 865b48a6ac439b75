/*
 * Owns one GradientDrawable as the background and changes it in place. The 4 dp radius set once in
 * the constructor therefore survives every color change. The fill starts transparent until a color
 * is given.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label on a rounded, solid background (the commodity state badges). setBackgroungColor changes
 * the fill and keeps the corners.
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, for example 12 px at density 3.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    /**
     * Recolors the existing drawable. View.setBackgroundColor would put a ColorDrawable in place
     * of the GradientDrawable and lose the corners.
     */
    public void setBackgroungColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
