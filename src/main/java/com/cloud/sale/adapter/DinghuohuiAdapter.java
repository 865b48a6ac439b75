/*
 * Binds each Customer to a three-column row: name, order money formatted with a yen prefix, and
 * creation time formatted by DateUtil.sdf_yyyyMMdd.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class DinghuohuiAdapter extends BaseRecyeViewAdapter<Customer> {

    public DinghuohuiAdapter(BaseActivity act, ArrayList<Customer> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer customer, int position) {

        holder.getTextView(R.id.tv3_1).setText(customer.getName());
        holder.getTextView(R.id.tv3_2).setText("¥ "+ StringFormatUtil.formatDouble(customer.getOrder_money()));
        // create_time is passed straight to formatDateByFormat. FactoryOrderAdapter, by contrast,
        // parses its string time with Long.parseLong first.
        holder.getTextView(R.id.tv3_3).setText(DateUtil.formatDateByFormat(customer.getCreate_time(),DateUtil.sdf_yyyyMMdd));


    }

}
