/*
 * Binds Commodity statistics rows. When YunXiaoBaoApplication.isBoss() is true it fills a
 * four-column layout with name, count, total price and profit. Otherwise it fills a three-column
 * layout without profit.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class CommodityAdapter_DPTJ extends BaseRecyeViewAdapter<Commodity> {
    /**
     * Set once at construction. A value of 1 makes the first column show the merchant name; any
     * other value shows the staff name.
     */
    private final int type;

    public CommodityAdapter_DPTJ(BaseActivity context, ArrayList<Commodity> mBeen, int layoutId, int type) {
        super(context, mBeen, layoutId);
        this.type = type;
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity commodity, int position) {
        // The role check runs on each bind, and each branch writes only its own view ids. The
        // layout passed in must therefore contain the ids used by whichever branch runs.
        if (YunXiaoBaoApplication.isBoss()) {
            holder.getTextView(R.id.tv4_1).setText(type == 1 ? commodity.getMerchant_name() : commodity.getStaff_name());
            holder.getTextView(R.id.tv4_2).setText(commodity.getCountStr());
            // Money is shown as the currency sign, a space and the value from
            // StringFormatUtil.formatDouble. Total price is red and profit is green.
            holder.getTextView(R.id.tv4_3).setText("¥ " + StringFormatUtil.formatDouble(commodity.getAll_price()));
            holder.getTextView(R.id.tv4_3).setTextColor(activity.getResources().getColor(R.color.red));
            holder.getTextView(R.id.tv4_4).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv4_4).setText("¥ " + StringFormatUtil.formatDouble(commodity.getProfit()));
            holder.getTextView(R.id.tv4_4).setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            holder.getTextView(R.id.tv3_1).setText(type == 1 ? commodity.getMerchant_name() : commodity.getStaff_name());
            holder.getTextView(R.id.tv3_2).setText(commodity.getCountStr());
            holder.getTextView(R.id.tv3_3).setText("¥ " + StringFormatUtil.formatDouble(commodity.getAll_price()));
            holder.getTextView(R.id.tv3_3).setTextColor(activity.getResources().getColor(R.color.red));
        }
    }
}
