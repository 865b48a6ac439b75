/*
 * Shows one GuangKao entry per row: title, company text, and an image loaded through BitmapUtil
 * into guangkao_img.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.GuangKao;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class GuangKaoAdapter extends BaseRecyeViewAdapter<GuangKao>{
    public GuangKaoAdapter(BaseActivity activity, ArrayList<GuangKao> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, final GuangKao item, int postion) {
        viewHolder.getTextView(R.id.guangkao_title).setText(item.getTitle());
        viewHolder.getTextView(R.id.guangkao_company).setText(item.getCompany());
        BitmapUtil.loadBitmap(activity,item.getImg(),viewHolder.getImageView(R.id.guangkao_img));
    }
}
