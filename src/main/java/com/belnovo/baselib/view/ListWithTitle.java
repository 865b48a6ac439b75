/*
 * Wraps a title row, a TwinklingRefreshLayout and a RecyclerView inflated from one layout, and
 * exposes all three as public fields for callers to configure. Every constructor runs init, so the
 * fields are set before any other method can run. addTitle appends views to the title row, and
 * setCanNestedScrollingEnabled switches the list's scroll and refresh behaviour.
 */
package com.belnovo.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belnovo.baselib.R;

public class ListWithTitle extends RelativeLayout {

    public LinearLayout listTitle;
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerViewWithRefresh;

    public ListWithTitle(Context context) {
        super(context);
        init();
    }

    public ListWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListWithTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ListWithTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is not passed on, so this behaves the same as the three-argument
        // constructor.
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with a null parent drops the layout root's own layout params, so addView below
        // gives it this RelativeLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_list_with_title, null);
        listTitle = view.findViewById(R.id.listTitle);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerViewWithRefresh = view.findViewById(R.id.recyclerViewWithRefresh);

        addView(view);
    }

    public void addTitle(View view) {
        // Views are appended in call order, so titles appear in the order they were added.
        listTitle.addView(view);
    }

    public void setCanNestedScrollingEnabled(boolean canNes) {
        // This switches nested scrolling, overscroll and pull-to-refresh together; when false the
        // list scrolls as plain content with no pull gestures.
        recyclerViewWithRefresh.setNestedScrollingEnabled(canNes);
        recyclerViewWithRefresh.setOverScrollMode(canNes ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
        refreshLayout.setEnableRefresh(canNes);
        refreshLayout.setEnableKeepIView(canNes);
        refreshLayout.setEnableOverScroll(canNes);
    }

}
