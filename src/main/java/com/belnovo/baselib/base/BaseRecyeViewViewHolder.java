/*
 * Wraps an item view and caches child views by id after the first findViewById. The typed getters
 * only cast what getView returns; the header and footer subclasses add their own factories.
 */
package com.belnovo.baselib.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 通用 ViewHolder。子 View 按 id 查找一次后缓存，之后同一个 id 直接取缓存。
 */
public class BaseRecyeViewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; the entries belong to this holder's item view only.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseRecyeViewViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * 以 parent 为布局参数来源加载 layoutId，但不添加到 parent 上（由 RecyclerView 添加）
     */
    public static BaseRecyeViewViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseRecyeViewViewHolder(itemView);
    }

    public View getmConvertView() {
        return mConvertView;
    }

    /**
     * 布局里没有该 id 时返回 null
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // Only found views are cached, so an id missing from the layout is searched again on
            // every call and keeps returning null.
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // Throws ClassCastException if the view with this id is not a TextView; a missing id
        // returns null.
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public ViewGroup getViewGroup(int viewId) {
        return (ViewGroup) getView(viewId);
    }
}
