/*
 * Binds Staff rows with the staff name and the number assigned to them; for example, a num of 3 is
 * shown as "已分配 3个".
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class WechatSendPartnerAdapter extends BaseRecyeViewAdapter<Staff> {
    public WechatSendPartnerAdapter(BaseActivity activity, ArrayList<Staff> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff model, int position) {
        holder.getTextView(R.id.staff_name).setText(model.getName());
        holder.getTextView(R.id.staff_num).setText("已分配 " + model.getNum() + "个");
    }

}
