/*
 * Binds Order items into rows of a selectable order list. Merchant, price, staff and creation time
 * are shown as text, status and type icons are looked up by name, and a checkbox-style icon is
 * taken from the order's isChecked flag.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class OrderAdapter1 extends BaseRecyeViewAdapter<Order> {

    public OrderAdapter1(BaseActivity activity, ArrayList<Order> dataList, int resItem) {
        super(activity, dataList, resItem);
    }


    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Order item, int position) {
        viewHolder.getTextView(R.id.customer_name).setText(item.getMerchant());
        viewHolder.getTextView(R.id.order_money).setText("¥ " + StringFormatUtil.formatDouble(item.getPrice()));
        viewHolder.getTextView(R.id.staff_name).setText(item.getStaff());
        viewHolder.getTextView(R.id.order_time).setText(DateUtil.formatDate(item.getCreate_time()));
        // Same lookup as the order list: a missing order_status_ mipmap gives 0, and the icon is
        // made INVISIBLE so its space is kept.
        int res = activity.getResources().getIdentifier("order_status_" + item.getStatus(), "mipmap", activity.getPackageName());
        if (res > 0) {
            viewHolder.getImageView(R.id.order_status).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.order_status).setBackgroundResource(res);
        } else {
            viewHolder.getImageView(R.id.order_status).setVisibility(View.INVISIBLE);
        }
        viewHolder.getImageView(R.id.order_type).setBackgroundResource(activity.getResources().getIdentifier("order_type_" + item.getOrder_type(), "mipmap", activity.getPackageName()));
        // The selection icon is set on every bind from isChecked, so a reused holder shows the
        // current item's selection rather than an earlier row's.
        viewHolder.getImageView(R.id.checked).setImageResource(item.isChecked ? R.mipmap.ic_xuanze : R.mipmap.ic_weixuanze);
    }


}
