/*
 * Fills each row with the customer's display name, as returned by getShowName.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class JinDianAdapter extends BaseRecyeViewAdapter<Customer> {

    public JinDianAdapter(BaseActivity activity, ArrayList<Customer> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Customer item, int postion) {
        viewHolder.getTextView(R.id.customer_name).setText(item.getShowName());
    }
}
