/*
 * Binds order rows for a staff statistics list: customer, staff, price with a "¥ " prefix, and the
 * formatted creation time.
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

public class StaffCountOrderAdapter extends
        BaseRecyeViewAdapter<Order> {

    public StaffCountOrderAdapter(BaseActivity activity,
                                  ArrayList<Order> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Order data,
                        int position) {
        holder.getTextView(R.id.order_customer_name).setText(data.getMerchant());
        holder.getTextView(R.id.order_staff_name).setText(data.getStaff());
        holder.getTextView(R.id.order_price).setText("¥ "+StringFormatUtil.formatDouble(data.getPrice()));
        holder.getTextView(R.id.order_time).setText(DateUtil.formatDate(data.getCreate_time()));
        // The adapter does not style the order-type view itself. Order.showTypeBtn receives the
        // activity and the TextView and sets up that view from the order's own state.
        data.showTypeBtn(activity,holder.getTextView(R.id.order_type));
    }
}
