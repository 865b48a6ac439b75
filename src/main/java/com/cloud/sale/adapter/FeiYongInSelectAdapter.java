/*
 * Shows expense records as two-column rows, for use in a selection list. The type name is
 * left-aligned with a leading icon, and the amount is shown in red.
 */
package com.cloud.sale.adapter;

import android.view.Gravity;

import com.cloud.sale.R;
import com.cloud.sale.bean.FeiYong;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;

public class FeiYongInSelectAdapter extends BaseRecyeViewAdapter<FeiYong> {

    public FeiYongInSelectAdapter(BaseActivity activity, ArrayList<FeiYong> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, FeiYong item, int postion) {



            viewHolder.getTextView(R.id.tv2_1).setText(item.getType_name());
            // Left and vertically centered alignment keeps the name next to the icon placed on its
            // left.
            viewHolder.getTextView(R.id.tv2_1).setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // The gap between icon and text is 10 dp, converted to pixels for the current screen
            // density.
            viewHolder.getTextView(R.id.tv2_1).setCompoundDrawablePadding(ScreenUtil.dip2px(activity,10));
            // setCompoundDrawables draws the drawable with its existing bounds instead of
            // measuring it, so the drawable handed in must already have bounds.
            viewHolder.getTextView(R.id.tv2_1).setCompoundDrawables(ViewUtil.getDrabableBySetBounds(activity,R.mipmap.ic_tel_infeiyong),null,null,null);
            viewHolder.getTextView(R.id.tv2_2).setTextColor(activity.getResources().getColor(R.color.red));
            viewHolder.getTextView(R.id.tv2_2).setText("¥ "+StringFormatUtil.formatDouble(item.getMoney()));



    }
}
