/*
 * Shows a vertical window of visibleItems adapter views centred on currentItem and lets the user
 * drag or tap to change it. rebuildItems alone fills the child slots: it maps each slot to an
 * adapter index, wrapping when cyclic, and asks the adapter for an item or an empty item while
 * offering the child already in that slot for reuse. A drag accumulates in scrollingOffset, steps
 * currentItem through setCurrentItem each time half an item height is passed, and shifts all
 * children by the remainder. setCurrentItem notifies the changing listeners, and adapter changes
 * reach rebuildItems through dataObserver.
 */
package com.belnovo.customview.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 滚轮：竖直显示 visibleItems 项，当前项在正中间（上下两条线之间）。
 * 上下拖动切换当前项，当前项变化时通知 OnWheelChangedListener；cyclic 为 true 时首尾相接。
 * 各项的 View 由 WheelViewAdapter 提供，没有对应数据的位置显示空项。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    /**
     * The number of slots; with the default 5, the middle slot is index 2.
     */
    private int visibleItems = 5;
    private boolean cyclic = false;
    /**
     * The adapter index shown in the middle slot.
     */
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * The pixel shift of the children during a drag. It stays within half an item height either
     * way and is reset to 0 by each rebuild and on release.
     */
    private float scrollingOffset;
    private float lastTouchY;
    private float downY;
    private final int touchSlop;
    private final Paint linePaint = new Paint();

    /**
     * Registered on whichever adapter is set, so that adapter's notifications refill the slots.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // How far a finger must move from the down point before the gesture counts as a drag
        // rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
        // The separator lines are one dp wide.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering stops the previous adapter's later changes from rebuilding this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts at its first item, and no changing listener is told of this reset.
        currentItem = 0;
        rebuildItems();
    }

    public void setVisibleItems(int count) {
        // Clamped to at least 1 so that the middle slot, visibleItems / 2, exists.
        visibleItems = Math.max(1, count);
        rebuildItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项；不循环时越界取最近的一端，循环时取模
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo keeps negative indexes in range: with 10 items, -1 % 10 is -1,
            // plus 10 is 9, and 9 % 10 is 9.
            index = ((index % count) + count) % count;
        } else {
            // For example, with 10 items an index of 12 becomes 9 and -3 becomes 0.
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Setting the index already shown neither rebuilds nor notifies.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            // A copy is iterated so a listener can add listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * 按当前项重新填充每个位置的 View，能复用的旧 View 交给适配器复用
     */
    private void rebuildItems() {
        // Without an adapter, every slot is removed.
        if (viewAdapter == null) {
            removeAllViews();
            return;
        }
        int count = itemsCount();
        // Keeps currentItem valid after the data shrinks; with no data it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // The first slot is visibleItems / 2 items before the current one, so the current item
        // lands in the middle. With 5 visible and current 3, the slots show 1 to 5; with 4
        // visible, the middle slot is 2 and the slots show 1 to 4.
        int first = currentItem - visibleItems / 2;
        for (int slot = 0; slot < visibleItems; slot++) {
            int index = first + slot;
            // In cyclic mode indexes wrap: current 0 with 5 visible and 10 items shows 8, 9, 0, 1,
            // 2. Without wrapping, out-of-range slots get empty items.
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View cached = slot < getChildCount() ? getChildAt(slot) : null;
            View view = null;
            if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, cached, this);
            }
            if (view == null) {
                view = viewAdapter.getEmptyItem(cached, this);
            }
            // Only a view that differs from the cached one replaces it at the same slot; a reused
            // view stays attached.
            if (view != cached) {
                if (cached != null) {
                    removeViewAt(slot);
                }
                addView(view, slot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Clears any drag shift left on a reused view.
            view.setTranslationY(0);
        }
        // Drops extra children left behind after visibleItems was lowered.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        scrollingOffset = 0;
    }

    private float itemHeight() {
        // Before layout the child height is 0, so a 40 dp estimate is used instead.
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            return getChildAt(0).getHeight();
        }
        return 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拖动由滚轮自己处理，不交给子项
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            lastTouchY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to drag, so the default handling applies.
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from taking over the gesture while the wheel handles it.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                float h = itemHeight();
                // 向下拖动是前一项，向上拖动是后一项
                while (scrollingOffset > h / 2 && (cyclic || currentItem > 0)) {
                    // Saved before setCurrentItem because the rebuild it triggers resets
                    // scrollingOffset to 0. For example, with h = 40 and an offset of 25, the item
                    // moves back one and the offset becomes -15, so the content stays under the
                    // finger.
                    float rest = scrollingOffset - h;
                    setCurrentItem(currentItem - 1);
                    scrollingOffset = rest;
                }
                while (scrollingOffset < -h / 2 && (cyclic || currentItem < itemsCount() - 1)) {
                    // The mirror case for dragging up: with h = 40, an offset of -25 moves forward
                    // one item and leaves 15.
                    float rest = scrollingOffset + h;
                    setCurrentItem(currentItem + 1);
                    scrollingOffset = rest;
                }
                // 到头后最多拖出半项
                scrollingOffset = Math.max(-h / 2, Math.min(h / 2, scrollingOffset));
                for (int i = 0; i < getChildCount(); i++) {
                    // All children move together by the leftover offset.
                    getChildAt(i).setTranslationY(scrollingOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // 点击（没有拖动）中间以外的项时，选中被点的那一项
                if (Math.abs(event.getY() - downY) <= touchSlop) {
                    // The tapped slot comes from the touch y. With h = 40, a tap at y = 130 is
                    // slot 3, and with 5 visible this moves currentItem by 3 - 2 = +1, clamped or
                    // wrapped by setCurrentItem.
                    int slot = (int) (event.getY() / itemHeight());
                    setCurrentItem(currentItem + slot - visibleItems / 2);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel snap the children back to their resting position.
                scrollingOffset = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 中间选中项的上下分隔线
        int center = visibleItems / 2;
        // The lines frame the middle slot at its layout edges; getTop and getBottom ignore
        // translationY, so the lines stay put during a drag.
        if (getChildCount() > center) {
            View middle = getChildAt(center);
            float top = middle.getTop();
            float bottom = middle.getBottom();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
