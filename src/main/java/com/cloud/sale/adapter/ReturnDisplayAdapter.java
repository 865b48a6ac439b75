/*
 * Binds return records: merchant, staff, total money and creation date, plus a nested list of the
 * returned commodities. If the record has commodities, the divider line and a LinearLayout are
 * shown and refilled with one inflated item_commodity view per commodity, showing its image, name,
 * count string and "总价: " total. If it has none, both views are hidden. Holders are recycled, so
 * each bind clears or hides the container, and one record's commodities never appear under
 * another.
 */
package com.cloud.sale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.rijie.ReturnDisplay;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class ReturnDisplayAdapter extends BaseRecyeViewAdapter<ReturnDisplay> {

    public ReturnDisplayAdapter(BaseActivity activity, ArrayList<ReturnDisplay> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, ReturnDisplay returnDisplay, int position) {

        holder.getTextView(R.id.customer_name).setText(returnDisplay.getMerchant_name());
        holder.getTextView(R.id.staff_name).setText(returnDisplay.getStaff_name());
        holder.getTextView(R.id.totalMoney).setText(returnDisplay.getMoney());
        holder.getTextView(R.id.createTime).setText(DateUtil.formatDate(returnDisplay.getCreate_time()));

        if(!CollectionsUtil.isEmpty(returnDisplay.getCommoditys())){
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
            holder.getView(R.id.contentList).setVisibility(View.VISIBLE);
            LinearLayout contentList = (LinearLayout) holder.getView(R.id.contentList);
            // Without this clear, a recycled row would append these commodities after the previous
            // record's ones.
            contentList.removeAllViews();
            for (Commodity commodity :returnDisplay.getCommoditys()) {
                // Inflating with a null parent means the item's root layout attributes are not
                // applied, and addView gives it the container's default layout params.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_commodity, null);

                BitmapUtil.loadBitmap(activity,commodity.getImg(),(ImageView) view.findViewById(R.id.commodity_iv));
                ((TextView) view.findViewById(R.id.commodity_name)).setText(commodity.getName());
                ((TextView) view.findViewById(R.id.commodity_count)).setText(commodity.getCountStr(""));
                ((TextView) view.findViewById(R.id.commodity_value)).setText("总价: " + commodity.getAll_price());
                contentList.addView(view);
            }
        }else {
            // Both views are hidden together, so a recycled row that earlier showed commodities
            // shows an empty record correctly.
            holder.getView(R.id.line).setVisibility(View.GONE);
            holder.getView(R.id.contentList).setVisibility(View.GONE);
        }
    }
}
