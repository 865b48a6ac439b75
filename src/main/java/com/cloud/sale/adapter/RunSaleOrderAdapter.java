/*
 * Binds orders into rows with the merchant, the staff, a "¥ " price formatted by StringFormatUtil
 * and the creation date from DateUtil.formatDate. The adapter keeps no state of its own, so each
 * row is rebuilt entirely from its Order on every bind.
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

public class RunSaleOrderAdapter extends BaseRecyeViewAdapter<Order> {


    public RunSaleOrderAdapter(BaseActivity activity, ArrayList<Order> datas, int layoutId) {
        super(activity, datas, layoutId);

    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Order order, int position) {

        holder.getTextView(R.id.customer_name).setText(order.getMerchant());
        holder.getTextView(R.id.staff_name).setText(order.getStaff());
        holder.getTextView(R.id.order_price).setText("¥ " + StringFormatUtil.formatDouble(order.getPrice()));
        holder.getTextView(R.id.create_time).setText(DateUtil.formatDate(order.getCreate_time()));

    }
}
