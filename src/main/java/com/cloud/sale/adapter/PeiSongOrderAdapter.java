/*
 * Binds each Order to a list row with merchant name, amount, creation time, pay status and an
 * order-type icon; the rows have no click handling.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class PeiSongOrderAdapter extends BaseRecyeViewAdapter<Order> {
    public PeiSongOrderAdapter(BaseActivity activity, ArrayList<Order> mList, int itemLayoutId) {
        super(activity, mList, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, final Order order, int position) {
        holder.getTextView(R.id.name).setText(order.getMerchant_name());
        holder.getTextView(R.id.money).setText(order.getMoney());
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(order.getCreate_time()));
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(order.getCreate_time()));
        // Only an is_pay of 1 shows the paid label in green; any other value shows unpaid in red.
        // Both branches set a colour, so a recycled row never keeps the old one.
        if(order.getIs_pay() == 1){
            holder.getTextView(R.id.pay_status).setText("已支付");
            holder.getTextView(R.id.pay_status).setTextColor(activity.getResources().getColor(R.color.green));
        }else {
            holder.getTextView(R.id.pay_status).setText("未支付");
            holder.getTextView(R.id.pay_status).setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The icon is resolved by name from the order type. An unknown type yields resource 0,
        // which clears the background.
        holder.getImageView(R.id.order_type).setBackgroundResource(activity.getResources().getIdentifier("order_type_"+order.getOrder_type(),"mipmap",activity.getPackageName()));
    }
}
