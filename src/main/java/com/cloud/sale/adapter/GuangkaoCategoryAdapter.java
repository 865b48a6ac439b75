/*
 * Lists GuangKao categories and marks the selected one: when the item's public isChecked flag is
 * set, its row background becomes the primary color.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.GuangKaoType;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class GuangkaoCategoryAdapter extends BaseRecyeViewAdapter<GuangKaoType> {

    public GuangkaoCategoryAdapter(BaseActivity activity, ArrayList<GuangKaoType> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, GuangKaoType item, int postion) {
        viewHolder.getTextView(R.id.category_name).setText(item.getTitle());
        // Both branches set the background. Without the white branch, a recycled row could keep
        // the primary highlight of a category that is no longer selected.
        if (item.isChecked) {
            viewHolder.getView(R.id.category_ll).setBackgroundResource(R.color.primary);
        }else{
            viewHolder.getView(R.id.category_ll).setBackgroundResource(R.color.white);
        }
    }
}
