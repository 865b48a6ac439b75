/*
 * Fills one customer row of a visit list with the avatar, name, entry and leave times as clock
 * times, and the price; the row has no click handling.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class BaiFangRenwuInSSWZAdapter extends BaseRecyeViewAdapter<Customer> {

    public BaiFangRenwuInSSWZAdapter(BaseActivity activity, ArrayList<Customer> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer customer, int position) {
        BitmapUtil.loadBitmap(activity, customer.getImg(), holder.getImageView(R.id.customer_avatar));
        holder.getTextView(R.id.customer_name).setText(customer.getName());
        // Times are formatted with DateUtil.sdf_hms, so only the clock part is shown, unlike the
        // full dates used by the other visit adapters.
        holder.getTextView(R.id.customer_enter_time).setText("进店：" + DateUtil.formatDateByFormat(customer.getLogin_time(), DateUtil.sdf_hms));
        holder.getTextView(R.id.customer_leave_time).setText("离店：" + DateUtil.formatDateByFormat(customer.getOut_time(), DateUtil.sdf_hms));
        // The price is appended as-is after a full-width yuan sign, with no number formatting.
        holder.getTextView(R.id.money).setText("￥ " + customer.getPrice());
    }
}
