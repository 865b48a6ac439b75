/*
 * Binds commodities into rows: the name, an image loaded through BitmapUtil, the size string and a
 * selling-price line. The adapter keeps no state beyond the list held by the base adapter.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Commodity;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class SIBNCommodityAdapter extends BaseRecyeViewAdapter<Commodity> {

    public SIBNCommodityAdapter(BaseActivity activity,ArrayList<Commodity> datas, int layoutId) {
        super(activity,datas,layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity commodity, int position) {

        holder.getTextView(R.id.commodity_name).setText(commodity.getName());
        BitmapUtil.loadBitmap(activity,commodity.getImg(), holder.getImageView(R.id.commodity_iv));
        holder.getTextView(R.id.commodity_count).setText(commodity.getSizeStr());
        // getString puts the price into the commodity_sell string resource. The result then passes
        // through String.format with no further arguments, and RichTextUtil renders it into the
        // value view.
        RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell,commodity.getPrice())), holder.getTextView(R.id.commodity_value));
    }
}
