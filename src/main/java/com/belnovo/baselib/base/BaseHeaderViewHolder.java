/*
 * ViewHolder subtype for header rows, letting the adapter recognise header rows by their holder
 * class.
 */
package com.belnovo.baselib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表头部的 ViewHolder，BaseRecyeViewAdapter 据类型把它交给 convertHeader
 */
public class BaseHeaderViewHolder extends BaseRecyeViewViewHolder {

    public BaseHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates using parent's layout params without attaching, and returns the header subtype
     * rather than the base holder.
     */
    public static BaseHeaderViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseHeaderViewHolder(itemView);
    }
}
