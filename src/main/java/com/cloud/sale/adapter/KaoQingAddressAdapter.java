/*
 * Shows attendance addresses. A distance in km is added only when one is known.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.KaoQingAddress;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class KaoQingAddressAdapter extends BaseRecyeViewAdapter<KaoQingAddress> {
    public KaoQingAddressAdapter(BaseActivity activity, ArrayList<KaoQingAddress> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, KaoQingAddress item, int postion) {
        viewHolder.getTextView(R.id.kaoqing_address_name).setText(item.getAddress());

        // Only a non-null distance replaces the distance text and removes that view's compound
        // drawables. With a null distance, the view is not touched in this bind.
        if (item.getDistance() != null) {
            viewHolder.getTextView(R.id.kaoqing_address_distance).setText(item.getDistance()+"km");

            viewHolder.getTextView(R.id.kaoqing_address_distance).setCompoundDrawables(null,null,null,null);
        }
    }
}
