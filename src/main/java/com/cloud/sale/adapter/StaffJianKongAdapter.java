/*
 * Binds staff monitoring rows with name, type label, number of merchants (with the "家" suffix) and
 * order amount. Two tappable texts open either the live-position screen or the history-track
 * screen for that staff member. Both texts share one listener, which reads the Staff from the view
 * tag and picks the screen by view id.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.util.ViewUtils;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;

public class StaffJianKongAdapter extends BaseRecyeViewAdapter<Staff> {

    public StaffJianKongAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff data, int position) {
        holder.getTextView(R.id.staff_name).setText(data.getName());
        // ViewUtils.setStaffType fills the type label from the Staff object.
        ViewUtils.setStaffType(holder.getTextView(R.id.staff_type),data);

        // String concatenation turns the merchant count into text. getOrder_price() is passed to
        // setText directly.
        holder.getTextView(R.id.staff_bf_count).setText(data.getMerchant_num()+"家");
        holder.getTextView(R.id.staff_money).setText(data.getOrder_price());
        ViewUtils.setStaffType(holder.getTextView(R.id.staff_type),data);

        // Both clickable texts carry the same Staff tag, so the listener can serve either one
        // without knowing the row position.
        holder.getTextView(R.id.staff_last_position).setTag(R.id.tag_obj,data);
        holder.getTextView(R.id.staff_last_position).setOnClickListener(clickListener);
        holder.getTextView(R.id.staff_guiji).setTag(R.id.tag_obj,data);
        holder.getTextView(R.id.staff_guiji).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps flagged by DoubleClickUtil are dropped, so a quick double tap does not open the
            // same screen twice.
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }
            Staff info = (Staff) view.getTag(R.id.tag_obj);
            if (view.getId() == R.id.staff_last_position) {//查看实时位置
                ActivityUtils.JiankongSSWZActivity(activity,info);

            } else if (view.getId() == R.id.staff_guiji) {//查看历史轨迹
                ActivityUtils.JiankongLSGJActivity(activity,info);

            }
        }
    };

}
