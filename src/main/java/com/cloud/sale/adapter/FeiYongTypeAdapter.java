/*
 * Fills each row with the name of one expense type.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.FeiYongType;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class FeiYongTypeAdapter extends BaseRecyeViewAdapter<FeiYongType> {

    public FeiYongTypeAdapter(BaseActivity activity, ArrayList<FeiYongType> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, FeiYongType item, int postion) {
        viewHolder.getTextView(R.id.cost_type_name).setText(item.getName());
    }
}
