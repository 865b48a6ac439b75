/*
 * Binds attendance rows into two cells: the staff name and the day count, both in the text_333
 * color.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

/**
 * 考勤统计
 */
public class StaffKaoQingAdapter extends BaseRecyeViewAdapter<Staff> {

    public StaffKaoQingAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff info, int position) {
        holder.getTextView(R.id.tv2_1).setText(info.getName());
        holder.getTextView(R.id.tv2_1).setTextColor(activity.getResources().getColor(R.color.text_333));
        // Concatenating with an empty string turns getDay() into text. The trailing spaces are
        // part of the displayed text.
        holder.getTextView(R.id.tv2_2).setText("" + info.getDay() + "       ");
        holder.getTextView(R.id.tv2_2).setTextColor(activity.getResources().getColor(R.color.text_333));
    }

}
