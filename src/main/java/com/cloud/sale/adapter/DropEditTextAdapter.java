/*
 * Fills each row of an editable drop-down with a WheelPickerBean's display name. Rows get no tags
 * or click listeners here, so any selection handling happens outside this adapter.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class DropEditTextAdapter extends BaseRecyeViewAdapter<WheelPickerBean> {

    public DropEditTextAdapter(BaseActivity act, ArrayList<WheelPickerBean> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, WheelPickerBean wheelPickerBean, int position) {
        // Only getShowName() is bound; the bean's other fields are not shown.
        holder.getTextView(R.id.customer_name).setText(wheelPickerBean.getShowName());
    }

}
