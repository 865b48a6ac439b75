/*
 * Binds each Commodity sale record to a row with customer, staff, count, creation time and total
 * price. Profit is shown only for the boss role.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class CommodityAdapter_XSTJ extends BaseRecyeViewAdapter<Commodity> {

    public CommodityAdapter_XSTJ(BaseActivity context, ArrayList<Commodity> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity commodity, int position) {

        holder.getTextView(R.id.customer_name).setText(commodity.getMerchant_name());
        holder.getTextView(R.id.staff_name).setText(commodity.getStaff_name());
        holder.getTextView(R.id.commodity_count).setText(commodity.getCountStr());
        holder.getTextView(R.id.commodity_time).setText(DateUtil.formatDate(commodity.getCreate_time()));
        // The price is substituted into the commodity_xiaoshoue string resource through
        // getString's format arguments, and RichTextUtil then renders the result into the view.
        RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue, commodity.getAll_price())), holder.getTextView(R.id.commodity_price));
        if (YunXiaoBaoApplication.isBoss()) {
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_profit, commodity.getProfit())), holder.getTextView(R.id.commodity_value));
        } else {
            // INVISIBLE keeps the space the profit view takes in the layout, unlike GONE.
            holder.getTextView(R.id.commodity_value).setVisibility(View.INVISIBLE);
        }
    }
}
