/*
 * Binds each Factory to a three-column summary row: name, price in red with a yen prefix, and
 * order count.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class FactoryCountAdapter extends BaseRecyeViewAdapter<Factory> {

    public FactoryCountAdapter(BaseActivity act, ArrayList<Factory> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Factory factory, int position) {

        holder.getTextView(R.id.tv3_1).setText(factory.getName());
        // The colour is set on every bind, so the amount is red in every row, including recycled
        // ones.
        holder.getTextView(R.id.tv3_2).setTextColor(activity.getResources().getColor(R.color.red));
        holder.getTextView(R.id.tv3_2).setText("¥ "+ StringFormatUtil.formatDouble(factory.getPrice()));
        // getOrder_num() is shown as returned, with no formatting.
        holder.getTextView(R.id.tv3_3).setText(factory.getOrder_num());


    }

}
