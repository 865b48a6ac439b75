/*
 * Binds each Staff to a row with name, phone and a type label. ViewUtils.setStaffType fills the
 * type view from the staff object, so the rules for displaying the type live outside this adapter.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.util.ViewUtils;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class ChooseStaffAdapter extends BaseRecyeViewAdapter<Staff> {

    public ChooseStaffAdapter(BaseActivity context, ArrayList<Staff> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff staff, int position) {
        holder.getTextView(R.id.staff_name).setText(staff.getName());
        ViewUtils.setStaffType(holder.getTextView(R.id.staff_type), staff);
        holder.getTextView(R.id.staff_name).setText(staff.getName());
        // The phone is shown as plain text only; no dial action is attached here.
        holder.getTextView(R.id.staff_tel).setText(staff.getTel());
    }
}
