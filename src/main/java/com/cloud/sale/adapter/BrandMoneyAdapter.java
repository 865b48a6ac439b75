/*
 * Binds each Brand in a RecyclerView list to a row showing its name and its money amount,
 * formatted by StringFormatUtil after a fixed label. Both texts are coloured by the brand's type.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Brand;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

/**
 * @Description 品牌Adapter
 **/
public class BrandMoneyAdapter extends BaseRecyeViewAdapter<Brand> {
    public BrandMoneyAdapter(BaseActivity context, ArrayList<Brand> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Brand brand, int position) {
        holder.getTextView(R.id.brandName).setText(brand.getName());
        holder.getTextView(R.id.brandMoney).setText("预付款 ¥" + StringFormatUtil.formatDouble(brand.getMoney()));
        // Both branches set colours on every bind because row views are recycled. Without the else
        // branch, a row last used for a type-1 brand would keep its green text when it shows a
        // brand of another type.
        if (brand.getType() == 1) {
            holder.getTextView(R.id.brandName).setTextColor(activity.getResources().getColor(R.color.green));
            holder.getTextView(R.id.brandMoney).setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            holder.getTextView(R.id.brandName).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.brandMoney).setTextColor(activity.getResources().getColor(R.color.red));
        }
    }
}
