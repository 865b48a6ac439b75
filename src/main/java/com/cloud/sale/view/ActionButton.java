/*
 * A LinearLayout that inflates view_action_button and fills its text view with text, text color,
 * text size and a left icon read from the ActionButton styled attributes. Every constructor calls
 * initAttr before initView, because initView reads the fields that initAttr sets.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cloud.sale.R;
import com.belnovo.baselib.util.ViewUtil;

public class ActionButton extends LinearLayout {

    private int defaultIcon;
    private int defaultTextSize;
    private String defaultText;
    /**
     * Holds a color resource id, not a color value; initView resolves it.
     */
    private int defaultTextColor;

    public ActionButton(Context context) {
        super(context);
        // With no attributes, initAttr leaves every field at its fallback value.
        initAttr(null, 0);
        initView();
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs, 0);
        initView();
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
        initView();
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(attrs, defStyleAttr, defStyleRes);
        initView();
    }


    private void initView() {
        View root= LayoutInflater.from(getContext()).inflate(R.layout.view_action_button,null);
        TextView tv=root.findViewById(R.id.text);
        tv.setText(defaultText);
        tv.setTextColor(ContextCompat.getColor(getContext(),defaultTextColor));
        // Zero means the size attribute was not set, so the layout's own size stays.
        // getDimensionPixelSize already returns pixels, so the size is applied in px. For example,
        // 14sp at scale 3 gives 42, and setting that as sp would scale it again.
        if(defaultTextSize>0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so the icon must come back
        // with bounds already set.
        tv.setCompoundDrawables(ViewUtil.getDrabableBySetBounds(getContext(),defaultIcon),null,null,null);
        LinearLayout.LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(root,layoutParams);
    }


    private void initAttr(AttributeSet attrs, int defStyle) {
        initAttr(attrs, defStyle, 0);
    }

    private void initAttr(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Values come from the XML attributes first, then from the theme's defStyle attribute,
        // then from the defStyleRes style.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ActionButton, defStyle, defStyleRes);
        // 按 styleable 下标读取：0 图标，1 文字，2 文字颜色，3 文字大小
        defaultText = a.getString(1);
        defaultTextColor = a.getResourceId(2, R.color.white);
        defaultTextSize = a.getDimensionPixelSize(3, 0);
        defaultIcon = a.getResourceId(0, R.mipmap.ic_dayinji);
        // Must come after all reads, because the TypedArray cannot be used after recycle.
        a.recycle();
    }
}
