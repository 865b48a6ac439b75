/*
 * Shows a per-staff sales total. The set of cells filled depends on the user's role:
 * YunXiaoBaoApplication.isBoss() picks either the three-column cells, which add profit, or the
 * two-column cells. The layout passed in must therefore contain the ids for the branch that will
 * run.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class StaffCountAdapter extends BaseRecyeViewAdapter<Staff> {

    public StaffCountAdapter(BaseActivity activity, ArrayList<Staff> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Staff data, int position) {
        // Boss rows add a green profit column next to the total. In the other branch the tv3_*
        // cells are never touched.
        if(YunXiaoBaoApplication.isBoss()){
            holder.getTextView(R.id.tv3_1).setText(data.getName());
            holder.getTextView(R.id.tv3_2).setText("¥ "+ StringFormatUtil.formatDouble(data.getAll_price()));
            holder.getTextView(R.id.tv3_2).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.tv3_3).setText("¥ "+StringFormatUtil.formatDouble(data.getProfit()));
            holder.getTextView(R.id.tv3_3).setTextColor(activity.getResources().getColor(R.color.green));
        }else{
            holder.getTextView(R.id.tv2_1).setText(data.getName());
            holder.getTextView(R.id.tv2_2).setText("¥ "+StringFormatUtil.formatDouble(data.getAll_price()));
            holder.getTextView(R.id.tv2_2).setTextColor(activity.getResources().getColor(R.color.text_333));
        }

    }


}
