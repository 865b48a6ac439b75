package com.belnovo.baselib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * 界面辅助方法
 */
public class ViewUtil {

    /**
     * 标题栏右侧按钮：文字 + 可选的左侧图标（iconRes 为 0 时没有），文字颜色和背景都是资源 id
     */
    public static TextView makeRightButton(Context context, String text, int iconRes, int textColorRes, int bgRes, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(13);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(context, textColorRes));
        if (bgRes != 0) {
            button.setBackgroundResource(bgRes);
        }
        if (iconRes != 0) {
            button.setCompoundDrawables(getDrabableBySetBounds(context, iconRes), null, null, null);
            button.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 3));
        }
        int h = ScreenUtil.dip2px(context, 10);
        int v = ScreenUtil.dip2px(context, 4);
        button.setPadding(h, v, h, v);
        // 按钮放在标题栏的 MATCH_PARENT 高度里，留出上下边距
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = ScreenUtil.dip2px(context, 10);
        button.setLayoutParams(lp);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * 取出图片并按其原始大小设好 bounds，可直接用于 setCompoundDrawables
     */
    public static Drawable getDrabableBySetBounds(Context context, int res) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 设置 TabLayout 指示器宽度：每个 tab 左右各缩进 marginDp，指示器随 tab 宽度变窄
     */
    public static void setIndicator(final Context context, final TabLayout tabLayout, final int marginDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0) return;
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = ScreenUtil.dip2px(context, marginDp);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lp.leftMargin = margin;
                    lp.rightMargin = margin;
                    tabView.setLayoutParams(lp);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * 按内容计算 GridView（嵌在滚动布局中时）的总高度并设置，numColumns 为列数
     */
    public static void getTotalHeightofGridView(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        int rows = (count + numColumns - 1) / numColumns;
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
