/*
 * Fills one visit-record row with the customer image, merchant name, entry and leave times, a stay
 * value and the staff name; it has no click handling.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.BaiFangDetail;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class BaiFangDeatilAdapter2 extends BaseRecyeViewAdapter<BaiFangDetail> {

    public BaiFangDeatilAdapter2(BaseActivity activity, ArrayList<BaiFangDetail> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, BaiFangDetail detail, int position) {
        // The image is loaded through BitmapUtil into the row's image view.
        BitmapUtil.loadBitmap(activity, detail.getImg(), holder.getImageView(R.id.customer_image));
        holder.getTextView(R.id.customer_name).setText(detail.getMerchant_name());
        holder.getTextView(R.id.enter_time).setText("进店时间:" + DateUtil.formatDate(detail.getLogin_time()));
        holder.getTextView(R.id.out_time).setText("离店时间:" + DateUtil.formatDate(detail.getOut_time()));
        // Same stay value as the other visit adapters: integer division by 60 plus one, so "150"
        // shows 3; a non-numeric stay time throws.
        holder.getTextView(R.id.stay_time).setText((Integer.parseInt(detail.getStay_time()) / 60 + 1) + "");
        holder.getTextView(R.id.staff_name).setText(detail.getStaff_name());
    }
}
