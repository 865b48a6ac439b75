/*
 * Binds each staff row into two cells: the name and the salary type name that Staff supplies.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class StaffWithSalaryTypeAdapter extends BaseRecyeViewAdapter<Staff> {

    public StaffWithSalaryTypeAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff data, int position) {
        holder.getTextView(R.id.staff_name).setText(data.getName());
        holder.getTextView(R.id.staff_salary_type).setText(data.getSalatyTypeName());

    }


}
