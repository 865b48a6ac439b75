/*
 * Shows one salary record per row: the month label and the amount formatted as "¥ " plus the
 * formatted number.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.GongZi;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class GongZiAdapter extends BaseRecyeViewAdapter<GongZi> {

    public GongZiAdapter(BaseActivity activity, ArrayList<GongZi> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, GongZi item, int postion) {


        viewHolder.getTextView(R.id.tv2_1).setText(item.getMonth());
        viewHolder.getTextView(R.id.tv2_2).setText("¥ "+ StringFormatUtil.formatDouble(item.getMoney()));


    }
}
