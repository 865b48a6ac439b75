/*
 * Turns a subclass's indexed text into views for a wheel. getItem and getEmptyItem both get a view
 * through obtainView, which reuses the cached view when its kind matches the current layout
 * setting and builds a new one otherwise. They then write text into the TextView that getTextView
 * finds. Changing the item layout or the text id notifies the registered DataSetObservers so the
 * wheel asks for its views again.
 */
package com.belnovo.customview.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 文字滚轮适配器基类：子类只需提供 getItemsCount 和 getItemText。
 * 设置了 itemResource 时用该布局显示每一项，itemTextResource 是其中显示文字的 TextView；
 * 没有设置布局时每项是一个居中的 TextView。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    private int itemResourceId;
    private int itemTextResourceId;
    /**
     * Observers are kept in registration order; one added twice is notified twice, and each remove
     * call takes out a single occurrence.
     */
    private final List<DataSetObserver> dataSetObservers = new ArrayList<>();
    /**
     * Compared by identity in obtainView to tell the fallback TextViews built by createView from
     * views inflated from a layout.
     */
    private static final Object DEFAULT_VIEW_TAG = new Object();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 第 index 项显示的文字
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
        // Views already on screen were built for the old layout, so observers are told to rebuild
        // them.
        notifyDataChangedEvent();
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
        notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Out-of-range indexes give null, and WheelView then asks getEmptyItem for that slot.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = obtainView(cachedView, parent);
        TextView textView = getTextView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text becomes an empty string, so a reused view doesn't keep the previous
            // item's text.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        View view = obtainView(cachedView, parent);
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText("");
        }
        return view;
    }

    private View obtainView(View cachedView, ViewGroup parent) {
        // A cached view is reused only when its kind matches the setting: a tagged default view
        // while itemResourceId is 0, an untagged view otherwise. For example, after
        // setItemResource with a non-zero id, a cached default view has isDefault true while the
        // id check is false, so a new view is inflated.
        boolean isDefault = cachedView != null && cachedView.getTag() == DEFAULT_VIEW_TAG;
        return cachedView != null && isDefault == (itemResourceId == 0) ? cachedView : createView(parent);
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId != 0) {
            // attachToRoot is false because WheelView.rebuildItems adds the view at its slot
            // itself, with its own layout params.
            return inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        // Eight dp of vertical padding; at density 2.0 this is 16 pixels above and below.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setTag(DEFAULT_VIEW_TAG);
        return textView;
    }

    private TextView getTextView(View view) {
        // If the text id is set but missing or not a TextView, the view itself is tried; if that
        // is not a TextView either, the callers set no text.
        if (itemTextResourceId != 0) {
            View textView = view.findViewById(itemTextResourceId);
            if (textView instanceof TextView) {
                return (TextView) textView;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservers.remove(observer);
    }

    /**
     * 数据或样式变化后通知滚轮重新绘制
     */
    protected void notifyDataChangedEvent() {
        // Iterating over a copy lets an observer register or unregister during onChanged without
        // breaking the loop.
        for (DataSetObserver observer : new ArrayList<>(dataSetObservers)) {
            observer.onChanged();
        }
    }
}
