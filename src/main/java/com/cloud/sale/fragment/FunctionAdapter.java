/*
 * Draws each Function as a grid tile inside a BaseRecyeViewAdapter. convert sets the icon
 * background and title, sets the subtitle only when it is non-empty, shows a badge capped at "99+"
 * when redPorint is positive, and shows or hides the optional flag image.
 */
package com.cloud.sale.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class FunctionAdapter extends BaseRecyeViewAdapter<Function> {


    public FunctionAdapter(BaseActivity context, ArrayList<Function> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Function function, int position) {

        holder.getImageView(R.id.function_menu_iv).setBackgroundResource(function.resId);
        holder.getTextView(R.id.function_menu_title).setText(function.title);
        // When the subtitle is empty, nothing is written, so the view keeps whatever text it held
        // before, including text from a reused holder.
        if (!TextUtils.isEmpty(function.subtitle))
            holder.getTextView(R.id.function_menu_title2).setText(function.subtitle);


        if (function.redPorint > 0) {
            holder.getTextView(R.id.function_menu_redHint).setVisibility(View.VISIBLE);
            // For example, a redPorint of 120 shows "99+", while 5 shows "5"; a value of 0 or
            // below hides the badge.
            if (function.redPorint > 99) {
                holder.getTextView(R.id.function_menu_redHint).setText("99+");
            } else {
                holder.getTextView(R.id.function_menu_redHint).setText("" + function.redPorint);
            }
        } else {
            holder.getTextView(R.id.function_menu_redHint).setVisibility(View.GONE);
        }
        // The null check lets layouts without a flag view use this adapter.
        if (holder.getImageView(R.id.function_menu_flag) != null) {
            if (function.flagResId > 0) {
                holder.getImageView(R.id.function_menu_flag).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.function_menu_flag).setBackgroundResource(function.flagResId);
            } else
                holder.getImageView(R.id.function_menu_flag).setVisibility(View.GONE);

        }

    }
}
