/*
 * Binds each Brand to a selectable row that reuses the category row ids. The row shows the brand
 * name on a primary background when its isChecked flag is set, and on white otherwise.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Brand;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class ChooseBrandAdapter extends BaseRecyeViewAdapter<Brand> {

    public ChooseBrandAdapter(BaseActivity context, ArrayList<Brand> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Brand category, int position) {
        holder.getTextView(R.id.category_name).setText(category.getName());
        // The white branch is needed because recycled rows would otherwise keep a previous brand's
        // highlight.
        if (category.isChecked) {
            holder.getView(R.id.category_ll).setBackgroundResource(R.color.primary);
        } else {
            holder.getView(R.id.category_ll).setBackgroundResource(R.color.white);
        }
    }
}
