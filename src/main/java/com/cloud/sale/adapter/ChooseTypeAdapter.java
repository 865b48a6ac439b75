/*
 * Binds each ChooseType option to a row with its type name and an optional icon. The icon is drawn
 * as the image view's background.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.ChooseType;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class ChooseTypeAdapter extends BaseRecyeViewAdapter<ChooseType> {

    public ChooseTypeAdapter(BaseActivity context, ArrayList<ChooseType> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, ChooseType jsonType, int position) {
        // A resource id of 0 means the option has no icon, so the image view is hidden. Visibility
        // is set in both branches because rows are recycled and may have shown an icon before.
        if (jsonType.getResId() == 0) {
            holder.getImageView(R.id.chooseType_iv).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.chooseType_iv).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.chooseType_iv).setBackgroundResource(jsonType.getResId());
        }

        holder.getImageView(R.id.chooseType_iv).setBackgroundResource(jsonType.getResId());
        holder.getTextView(R.id.chooseType_name).setText(jsonType.getTypeName());
    }
}
