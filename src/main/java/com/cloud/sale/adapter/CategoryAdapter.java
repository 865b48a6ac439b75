/*
 * Binds each Category to a row showing its name and marks selection by background. The background
 * is the primary colour when the category's isChecked flag is set and white otherwise.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Category;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class CategoryAdapter extends BaseRecyeViewAdapter<Category> {

    public CategoryAdapter(BaseActivity context, ArrayList<Category> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Category category, int position) {
        holder.getTextView(R.id.category_name).setText(category.getName());
        // The adapter only reads isChecked. The code that toggles it must refresh the list before
        // the background changes.
        if (category.isChecked) {
            holder.getView(R.id.category_ll).setBackgroundResource(R.color.primary);
        } else {
            holder.getView(R.id.category_ll).setBackgroundResource(R.color.white);
        }
    }


}
