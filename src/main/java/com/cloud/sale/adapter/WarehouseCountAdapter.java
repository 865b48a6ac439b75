/*
 * Binds WarehouseValue rows into one of two column sets, chosen by YunXiaoBaoApplication.isBoss().
 * The three-column views tv3_* get the name, all_price in red and all_cost in green. The
 * two-column views tv2_* get only the name and all_price in red. Amounts pass through
 * StringFormatUtil.formatDouble and get a yen-sign prefix.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.WarehouseValue;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class WarehouseCountAdapter extends BaseRecyeViewAdapter<WarehouseValue> {


    public WarehouseCountAdapter(BaseActivity activity, ArrayList<WarehouseValue> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, WarehouseValue model, int position) {
        // The row layout must hold the views used by whichever branch runs, and only this branch
        // binds the cost figure.
        if (YunXiaoBaoApplication.isBoss()) {
            holder.getTextView(R.id.tv3_1).setText(model.getName());
            holder.getTextView(R.id.tv3_2).setText("¥ " + StringFormatUtil.formatDouble(model.getAll_price()));
            holder.getTextView(R.id.tv3_2).setTextColor(activity.getResources().getColor(R.color.red));
            holder.getTextView(R.id.tv3_3).setText("¥ " + StringFormatUtil.formatDouble(model.getAll_cost()));
            holder.getTextView(R.id.tv3_3).setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            holder.getTextView(R.id.tv2_1).setText(model.getName());
            holder.getTextView(R.id.tv2_2).setText("¥ " + StringFormatUtil.formatDouble(model.getAll_price()));
            holder.getTextView(R.id.tv2_2).setTextColor(activity.getResources().getColor(R.color.red));
        }
    }
}
