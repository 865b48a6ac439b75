/*
 * Fills one visit-record row with the merchant name, sign-in and sign-out times, order amount and
 * staff name, and lets a tap on the staff name open the phone dialer with the record's number.
 */
package com.cloud.sale.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.BaiFangDetail;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;

public class BaiFangDeatilAdapter1 extends BaseRecyeViewAdapter<BaiFangDetail> {

    public BaiFangDeatilAdapter1(BaseActivity activity, ArrayList<BaiFangDetail> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, BaiFangDetail detail, int position) {

        holder.getTextView(R.id.customer_name).setText(detail.getMerchant_name());
        holder.getTextView(R.id.enter_time).setText("签到:" + DateUtil.formatDate(detail.getLogin_time()));
        holder.getTextView(R.id.out_time).setText("签退:" + DateUtil.formatDate(detail.getOut_time()));
        holder.getTextView(R.id.money).setText("¥ " + detail.getOrder_money());
        holder.getTextView(R.id.staff_name).setText(detail.getStaff_name());
        // One shared listener serves every row; the row's record is stored in the view's tag so
        // the listener knows which number to dial.
        holder.getTextView(R.id.staff_name).setOnClickListener(clickListener);
        holder.getTextView(R.id.staff_name).setTag(R.id.tag_obj, detail);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A second tap judged a double click by DoubleClickUtil is ignored, so one quick
            // double tap does not open the dialer twice.
            if (DoubleClickUtil.isDoubleClick())
                return;
            BaiFangDetail bean = (BaiFangDetail) v.getTag(R.id.tag_obj);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTel()));
            activity.startActivity(intent);
        }
    };
}
