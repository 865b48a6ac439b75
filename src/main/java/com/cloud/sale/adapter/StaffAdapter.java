/*
 * Lists staff rows with a name, a tappable phone number, a VIP-time line and an activation image.
 * One shared click listener reads the row's Staff from the view tag. The phone number opens the
 * dialer. The activation image either opens one of two screens, chosen by getActivity(), or
 * fetches VIP prices from the API and shows a choice dialog for that staff member.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.util.DialogHelper1;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StaffAdapter extends BaseRecyeViewAdapter<Staff> {

    public StaffAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    private Dialog dialog;
    /**
     * Holds the dialog returned by DialogHelper1 once the VIP price request succeeds; it stays
     * null until the first successful request.
     */
    private Dialog dialogChoose;

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff data, int position) {
        holder.getTextView(R.id.staff_name).setText(data.getName());
        //电话
        holder.getTextView(R.id.staff_tel).setText(data.getTel());
        // The tag is set here because the shared listener has no position and recovers the bound
        // Staff from it.
        holder.getTextView(R.id.staff_tel).setTag(R.id.tag_obj, data);
        holder.getTextView(R.id.staff_tel).setOnClickListener(clickListener);
        // Only VIP staff get the "remaining days" wording around getVip_time(); other staff show
        // the raw getVip_time() text as is.
        if (data.getIs_vip() == 1) {
            holder.getTextView(R.id.staff_time).setText("剩余天数:  " + data.getVip_time() + "天");
        } else {
            holder.getTextView(R.id.staff_time).setText(data.getVip_time());
        }

        holder.getImageView(R.id.staff_jihuo).setVisibility(View.VISIBLE);
        holder.getImageView(R.id.staff_jihuo).setTag(R.id.tag_obj, data);
        holder.getImageView(R.id.staff_jihuo).setOnClickListener(clickListener);

    }

    /**
     * A single listener instance serves every row and both clickable views. It switches on the
     * view id and takes its data from the tag set in convert.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }
            Staff info = (Staff) view.getTag(R.id.tag_obj);
            switch (view.getId()) {
                case R.id.staff_jihuo:  //点击激活按钮
                    // Values 1 and 2 each return before any network call. Any other value falls
                    // through to the price request below.
                    if(info.getActivity()==1){//点击跳转到砍价界面
                        ActivityUtils.StaffKanJiaActivity(activity,info);
                        return;
                    }else if(info.getActivity()==2){//点击跳转到拼团界面
                        ActivityUtils.StaffPingTuanActivity(activity,info);
                        return;
                    }
                    // The "type" parameter comes from the staff member's price type. The dialog is
                    // built only in onNext, so nothing appears if the request fails.
                    Map<String, String> params = new HashMap<>();
                    params.put("type", info.getPriceType());
                    ApiExecute.getInstance().getVipPrice(new NoProgressSubscriber<PageList<VipPrice>>() {
                        @Override
                        public void onNext(PageList<VipPrice> count) {
                            dialogChoose = DialogHelper1.showStaffJihuoDialog(
                                    count.getInfo(), info);
                        }
                    }, params);

                    break;

                case R.id.staff_tel:  //拨打电话
                    // ACTION_DIAL fills in the dialer without placing the call. An empty phone
                    // number gives a bare "tel:" URI.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel()));
                    activity.startActivity(intent);
                    break;
            }
        }
    };


}
