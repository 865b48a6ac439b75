/*
 * Lists staff rows for activation by points, plus a footer that shows a rule text. Each row binds
 * name, phone, VIP time and an activation image. A shared listener uses the Staff in the view tag
 * to dial the phone or to call the activation API. On success it shows a toast and posts a
 * DataRefreshEvent on the default EventBus, so subscribers elsewhere can reload. The rule text
 * reaches the footer through setRule and convertBootom.
 */
package com.cloud.sale.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseBottomViewHolder;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StaffJiFenActiveAdapter extends BaseRecyeViewAdapter<Staff> {

    /**
     * Rule text for the footer. It is null until setRule is called.
     */
    private String rule;

    public StaffJiFenActiveAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff data, int position) {
        holder.getTextView(R.id.staff_name).setText(data.getName());

        //电话
        holder.getTextView(R.id.staff_tel).setText(data.getTel());
        holder.getTextView(R.id.staff_tel).setTag(R.id.tag_obj, data);
        holder.getTextView(R.id.staff_tel).setOnClickListener(clickListener);

        if (data.getIs_vip() == 1) {
            holder.getTextView(R.id.staff_time).setText("剩余天数:  " + data.getVip_time() + "天");
        } else {
            holder.getTextView(R.id.staff_time).setText(data.getVip_time());
        }
        // The edit view is hidden on every bind, so this list never offers editing even if the
        // layout shows it by default.
        holder.getTextView(R.id.staff_xiugai).setVisibility(View.GONE);
        holder.getImageView(R.id.staff_jihuo).setVisibility(View.VISIBLE);
        holder.getImageView(R.id.staff_jihuo).setTag(R.id.tag_obj, data);
        holder.getImageView(R.id.staff_jihuo).setOnClickListener(clickListener);

    }

    /**
     * One listener for all rows. Which action runs depends on the clicked view's id, and which
     * staff member depends on the tag.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }
            Staff info = (Staff) view.getTag(R.id.tag_obj);
            switch (view.getId()) {
                case R.id.staff_jihuo://业务员积分激活
                    Map<String, String> params = new HashMap<>();
                    // getValue() is turned into text with toString(), so a null value throws here
                    // before any request is sent.
                    params.put("staff_id",info.getValue().toString());
                    StaffApiExecute.getInstance().activeStaff(new NoProgressSubscriber<PageList<VipPrice>>() {
                        @Override
                        public void onNext(PageList<VipPrice> count) {
                           ToastUtils.showSuccessToast("激活成功");
                            // The list is not updated directly. The refresh depends on a
                            // subscriber to DataRefreshEvent reloading the data.
                            EventBus.getDefault().post(new DataRefreshEvent());
                        }
                    }, params);

                    break;

                case R.id.staff_tel:  //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel()));
                    activity.startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Runs the base footer binding first, then puts the stored rule into the rule view as rich
     * text.
     */
    @Override
    public void convertBootom(BaseBottomViewHolder holder) {
        super.convertBootom(holder);
        RichTextUtil.setText(rule, holder.getTextView(R.id.rule));
    }


    /**
     * Only stores the text. Nothing here rebinds the footer, so a new rule shows the next time
     * convertBootom runs.
     */
    public void setRule(String rule) {
        this.rule = rule;
    }
}
