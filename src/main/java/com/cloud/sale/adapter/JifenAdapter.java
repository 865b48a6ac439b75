/*
 * Shows point records per row: a relative time, the point amount, and a title produced by the
 * bean.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Jifen;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class JifenAdapter extends BaseRecyeViewAdapter<Jifen> {
    public JifenAdapter(BaseActivity activity, ArrayList<Jifen> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Jifen jifen, int postion) {
        // create_time is multiplied into milliseconds, and the 1000L literal forces long
        // arithmetic. For example, 3,000,000 seconds gives 3,000,000,000 ms, which is larger than
        // Integer.MAX_VALUE and would overflow as an int.
        viewHolder.getTextView(R.id.jifen_time).setText(DateUtil.getBeautyTime(jifen.getCreate_time()*1000L));
        viewHolder.getTextView(R.id.jifen_cnt).setText(jifen.getMoney());
        // getTitle receives the jifen_type view itself, so the bean can work on that view as well
        // as return the text set on it.
        viewHolder.getTextView(R.id.jifen_type).setText(jifen.getTitle(viewHolder.getTextView(R.id.jifen_type)));
    }
}
