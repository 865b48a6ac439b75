/*
 * Compound view for one table cell: it inflates a layout holding a text view and a right border,
 * then fills them from XML attributes. Each constructor must call initAttr before initView,
 * because initView reads the default text, color, size and border flag that initAttr stores. After
 * construction only the text and the gravity can change, and both are forwarded to the inner text
 * view.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cloud.sale.R;

public class TableText extends LinearLayout {

    private String defaultText;
    private int defaultTextColor;
    private int defaultTextSize;
    private boolean defaultShowRightBorder;
    private TextView tv;

    public TableText(Context context) {
        super(context);
        initAttr(null, 0);
        initView();
    }

    public TableText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs, 0);
        initView();
    }

    public TableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
        initView();
    }

    public TableText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_table_text, null);
        tv = v.findViewById(R.id.text);
        tv.setText(defaultText);
        tv.setTextColor(ContextCompat.getColor(getContext(), defaultTextColor));
        // A size of 0 means the attribute was absent, so the layout's own text size is kept. The
        // stored value is already in pixels, which is why COMPLEX_UNIT_PX is used.
        if (defaultTextSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }

        View rightBorder = v.findViewById(R.id.rightBorder);
        rightBorder.setVisibility(defaultShowRightBorder ? VISIBLE : GONE);
        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr) {
        // Defaults when an attribute is missing: no text, the text_333 color, size 0 and a visible
        // right border.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TableText, defStyleAttr, 0);
        // indices follow the order of the TableText styleable
        this.defaultText = ta.getString(1);
        this.defaultTextColor = ta.getResourceId(2, R.color.text_333);
        this.defaultTextSize = ta.getDimensionPixelSize(3, 0);
        this.defaultShowRightBorder = ta.getBoolean(0, true);
        ta.recycle();
    }

    public void setText(String text) {
        tv.setText(text);
    }

    @Override
    public void setGravity(int gravity) {
        tv.setGravity(gravity);
    }
}
