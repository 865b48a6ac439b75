/*
 * Lists WheelPickerBean entries in the same row layout as the type chooser, showing each entry's
 * display name from getShowName.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class ChooseWheelPickerBeanAdapter extends BaseRecyeViewAdapter<WheelPickerBean> {

    public ChooseWheelPickerBeanAdapter(BaseActivity context, ArrayList<WheelPickerBean> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, WheelPickerBean jsonType, int position) {
        // The shared layout's icon is hidden on every bind, so these rows show text only.
        holder.getImageView(R.id.chooseType_iv).setVisibility(View.GONE);
        holder.getTextView(R.id.chooseType_name).setText(jsonType.getShowName());
    }
}
