/*
 * ViewHolder subtype for footer rows, letting the adapter recognise footer rows by their holder
 * class.
 */
package com.belnovo.baselib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表底部的 ViewHolder，BaseRecyeViewAdapter 据类型把它交给 convertBootom
 */
public class BaseBottomViewHolder extends BaseRecyeViewViewHolder {

    public BaseBottomViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates using parent's layout params without attaching, and returns the footer subtype
     * rather than the base holder.
     */
    public static BaseBottomViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseBottomViewHolder(itemView);
    }
}
