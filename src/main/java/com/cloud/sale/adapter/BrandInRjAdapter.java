/*
 * Fills one brand row with its name and its money value, prefixed with a yuan sign.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Brand;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class BrandInRjAdapter extends BaseRecyeViewAdapter<Brand> {

    public BrandInRjAdapter(BaseActivity activity, ArrayList<Brand> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Brand brand, int position) {
        holder.getTextView(R.id.brandName).setText(brand.getName());
        // The money value is appended unformatted right after the yuan sign.
        holder.getTextView(R.id.brandMoney).setText("¥" + brand.getMoney());
    }
}
