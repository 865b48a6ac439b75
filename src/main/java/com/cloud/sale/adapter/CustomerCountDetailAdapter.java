/*
 * Binds each Commodity to a row with its image and name, plus a vertical list of sub-rows built
 * inside commodity_ll. Each sub-row comes from one entry of getSell_info() and shows that entry's
 * sell type, count text and total price with a yen prefix.
 */
package com.cloud.sale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.Commodity;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class CustomerCountDetailAdapter  extends BaseRecyeViewAdapter<Commodity> {

    public CustomerCountDetailAdapter(BaseActivity act, ArrayList<Commodity> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity commodity, int position) {
        BitmapUtil.loadBitmap(activity,commodity.getImg(),holder.getImageView(R.id.commodity_iv));
        holder.getTextView(R.id.commodity_name).setText(commodity.getName());
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.commodity_ll);
        // Rows are recycled, so the container is cleared first; without this, sub-rows left from
        // the previously bound commodity would stay and the new ones would be appended after them.
        linearLayout.removeAllViews();
        // A null sell_info leaves the container empty, so the row shows only image and name.
        if(commodity.getSell_info()!=null){
            for (Commodity commodity1: commodity.getSell_info()){
                View view = LayoutInflater.from(activity).inflate(R.layout.item_customer_count_detail_item,null);
                TextView tv1 = view.findViewById(R.id.tv1);
                tv1.setText(commodity1.getSell_type());
                // showSellType runs after the sell type text is set on tv1, so whatever it changes
                // on that view applies on top of the plain text.
                commodity1.showSellType(activity,tv1);
                TextView tv2 = view.findViewById(R.id.tv2);
                tv2.setText(commodity1.getCountStr());
                TextView tv3 = view.findViewById(R.id.tv3);
                tv3.setText("¥ "+ StringFormatUtil.formatDouble(commodity1.getAll_price()));
                linearLayout.addView(view);
            }
        }
    }
}
