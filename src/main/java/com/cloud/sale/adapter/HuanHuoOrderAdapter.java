/*
 * Shows orders with the staff name, the raw price string, the creation time, and an icon for the
 * order type. The icon is looked up by name at run time, so adding a new order type needs a
 * matching image resource and no code change.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class HuanHuoOrderAdapter extends BaseRecyeViewAdapter<Order> {

    public HuanHuoOrderAdapter(BaseActivity activity, ArrayList<Order> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Order order, int postion) {

        viewHolder.getTextView(R.id.name).setText(order.getStaff());
        viewHolder.getTextView(R.id.money).setText(order.getPrice());
        viewHolder.getTextView(R.id.time).setText(DateUtil.formatDate(order.getCreate_time()));
        // The mipmap is resolved by name: order type 2 looks up "order_type_2". If no resource has
        // that name, getIdentifier returns 0, and setBackgroundResource(0) leaves the view with no
        // background.
        viewHolder.getImageView(R.id.order_type).setBackgroundResource(activity.getResources().getIdentifier("order_type_"+order.getOrder_type(),"mipmap",activity.getPackageName()));

    }

}
