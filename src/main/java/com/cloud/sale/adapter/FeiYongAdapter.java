/*
 * Binds expense records into one of two row layouts, chosen at bind time by checking which views
 * the inflated row actually contains. The two-column form shows type and amount, with the amount
 * in red. The three-column form adds the staff name between type and amount.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.FeiYong;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class FeiYongAdapter extends BaseRecyeViewAdapter<FeiYong> {

    public FeiYongAdapter(BaseActivity activity, ArrayList<FeiYong> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, FeiYong item, int postion) {

        // The layout is detected by probing for tv3_1. When that lookup yields null, the row is
        // the two-column layout, so one adapter serves whichever resId it was built with.
        if (viewHolder.getTextView(R.id.tv3_1) == null){
            viewHolder.getTextView(R.id.tv2_1).setText(item.getType_name());
            viewHolder.getTextView(R.id.tv2_2).setText("¥ "+ StringFormatUtil.formatDouble(item.getMoney()));
            // Only the two-column form colors the amount red. The three-column form keeps its
            // layout's default color.
            viewHolder.getTextView(R.id.tv2_2).setTextColor(activity.getResources().getColor(R.color.red));
        }else{
            viewHolder.getTextView(R.id.tv3_1).setText(item.getType_name());
            viewHolder.getTextView(R.id.tv3_2).setText(item.getStaff_name());
            viewHolder.getTextView(R.id.tv3_3).setText("¥ "+StringFormatUtil.formatDouble(item.getMoney()));

        }


    }
}
