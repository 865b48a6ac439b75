/*
 * Binds each SpecialPrice row into three text cells: the merchant name, the type name, and the
 * price formatted with a "¥ " prefix. The price cell also gets white text, a rounded background
 * and adjusted layout params.
 */
package com.cloud.sale.adapter;

import android.widget.LinearLayout;

import com.cloud.sale.R;
import com.cloud.sale.bean.SpecialPrice;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class SpecialPriceAdater extends BaseRecyeViewAdapter<SpecialPrice> {
    public SpecialPriceAdater(BaseActivity activity, ArrayList<SpecialPrice> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, SpecialPrice data, int position) {
        holder.getTextView(R.id.tv3_1).setText(data.getMerchant_name());
        holder.getTextView(R.id.tv3_2).setText(data.getType_anme());
        holder.getTextView(R.id.tv3_3).setText("¥ "+StringFormatUtil.formatDouble(data.getPrice()));
        holder.getTextView(R.id.tv3_3).setTextColor(activity.getResources().getColor(R.color.white));
        holder.getTextView(R.id.tv3_3).setBackgroundResource(R.drawable.tv_primary_corner20);
        // The cast needs the price cell's parent to be a LinearLayout, or a ClassCastException is
        // thrown. Every bind sets weight 0.8, a 20dp left margin, a 0dp right margin and 6dp
        // vertical padding, so a recycled row always ends up with the same geometry.
        LinearLayout.LayoutParams  pm=(LinearLayout.LayoutParams) holder.getTextView(R.id.tv3_3).getLayoutParams();
        pm.weight=(float) 0.8;
        pm.leftMargin= ScreenUtil.dip2px(activity,20);
        pm.rightMargin=ScreenUtil.dip2px(activity,0);
        holder.getTextView(R.id.tv3_3).setLayoutParams(pm);
        holder.getTextView(R.id.tv3_3).setPadding(0, ScreenUtil.dip2px(activity,6), 0, ScreenUtil.dip2px(activity,6));
    }
}
