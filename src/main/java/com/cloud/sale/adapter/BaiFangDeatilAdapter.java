/*
 * Fills one visit-record row with the merchant name, formatted entry and leave times, and a stay
 * value derived from the record's stay time.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.BaiFangDetail;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class BaiFangDeatilAdapter extends BaseRecyeViewAdapter<BaiFangDetail> {

    public BaiFangDeatilAdapter(BaseActivity activity, ArrayList<BaiFangDetail> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, BaiFangDetail detail, int position) {

        holder.getTextView(R.id.customer_name).setText(detail.getMerchant_name());
        holder.getTextView(R.id.enter_time).setText("进店时间:" + DateUtil.formatDate(detail.getLogin_time()));
        holder.getTextView(R.id.out_time).setText("离店时间:" + DateUtil.formatDate(detail.getOut_time()));
        // Integer division by 60 plus one, so "150" gives 3, "59" gives 1 and "0" gives 1. A stay
        // time that is not a plain integer string makes parseInt throw here.
        holder.getTextView(R.id.stay_time).setText((Integer.parseInt(detail.getStay_time()) / 60 + 1) + "");
    }
}
