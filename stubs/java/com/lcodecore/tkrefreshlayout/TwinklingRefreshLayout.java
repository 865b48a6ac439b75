/*
 * Stand-in for TwinklingRefreshLayout, a pull-to-refresh layout around one scrolling child: a
 * pull down past 60dp with the child at its top starts a refresh, a pull up with the child at its
 * bottom starts a load-more, and with auto load-more on, scrolling the child to its bottom does
 * too. startRefresh()/startLoadMore() do the same from code. Each reaches the listener's
 * onRefresh/onLoadMore once until finishRefreshing()/finishLoadmore(). No header is drawn.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean enableOverScroll = true;
    private boolean enableKeepIView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int pulling; // 1 down, -1 up, 0 none
    private boolean childAtBottom;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Only the move onto the bottom counts, not every later scroll elsewhere.
            View child = getChildAt(0);
            boolean atBottom = child != null && child.canScrollVertically(-1) && !child.canScrollVertically(1);
            if (atBottom && !childAtBottom && autoLoadMore && enableLoadmore) {
                startLoadMore();
            }
            childAtBottom = atBottom;
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * Kept as set: without drawn headers there is no over-scroll bounce.
     */
    public void setEnableOverScroll(boolean enable) {
        this.enableOverScroll = enable;
    }

    /**
     * Kept as set: without drawn headers nothing stays on screen while refreshing.
     */
    public void setEnableKeepIView(boolean enable) {
        this.enableKeepIView = enable;
    }

    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && (child == null || !child.canScrollVertically(-1))) {
                    pulling = 1;
                } else if (dy < -touchSlop && enableLoadmore && (child == null || !child.canScrollVertically(1))) {
                    pulling = -1;
                }
                break;
        }
        return pulling != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pulling == 1 && dy > triggerDistance) {
                    startRefresh();
                } else if (pulling == -1 && -dy > triggerDistance) {
                    startLoadMore();
                }
                boolean wasPulling = pulling != 0;
                pulling = 0;
                return wasPulling || super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                break;
        }
        return pulling != 0 || super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }
}
