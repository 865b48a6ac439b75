/*
 * Binds each factory Order to a three-column row: factory name, price with a yen prefix, and
 * creation date formatted by DateUtil.sdf_yyyyMMdd.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class FactoryOrderAdapter extends BaseRecyeViewAdapter<Order> {

    public FactoryOrderAdapter(BaseActivity act, ArrayList<Order> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Order order, int position) {

        holder.getTextView(R.id.tv3_1).setText(order.getFactory_name());
        holder.getTextView(R.id.tv3_2).setText("¥ "+ StringFormatUtil.formatDouble(order.getPrice()));
        // create_time is a numeric string turned into a long before formatting. An empty or
        // non-numeric value makes Long.parseLong throw NumberFormatException while the row is
        // bound.
        holder.getTextView(R.id.tv3_3).setText(DateUtil.formatDateByFormat(Long.parseLong(order.getCreate_time()),DateUtil.sdf_yyyyMMdd));


    }

}
