/*
 * Binds share records as numbered rows with the name, a type badge from ViewUtils, the total
 * amount (green for type 1, red otherwise), a timestamp to the minute and a status icon. The index
 * is position plus one, so it follows list order rather than any field of the record.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.util.ViewUtils;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class ShareRecordAdapter extends BaseRecyeViewAdapter<ShareconsumeRecord> {

    public ShareRecordAdapter(BaseActivity activity, ArrayList<ShareconsumeRecord> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, ShareconsumeRecord shareRecord, int position) {
        holder.getTextView(R.id.index_tv).setText(""+(position+1));
        holder.getTextView(R.id.record_name).setText(shareRecord.getName());
        ViewUtils.setShareConsumeType(holder.getTextView(R.id.record_type),shareRecord);
        holder.getTextView(R.id.record_money).setText(shareRecord.getMoney_all());
        // Both branches set a color, so a recycled holder cannot keep the previous row's amount
        // color.
        if(shareRecord.getType()==1){
            holder.getTextView(R.id.record_money).setTextColor(activity.getResources().getColor(R.color.green));
        }else {
            holder.getTextView(R.id.record_money).setTextColor(activity.getResources().getColor(R.color.red));
        }
        holder.getTextView(R.id.record_time).setText(DateUtil.formatDateByFormat(shareRecord.getCreate_time(),DateUtil.sdf_yyyyMMddHHmm));
        // The status icon is found by name at runtime: "ic_share_status" plus the status value, in
        // the mipmap type. For example, status 2 resolves ic_share_status2. getIdentifier returns
        // 0 when no resource has that name.
        holder.getImageView(R.id.record_status).setImageResource(activity.getResources().getIdentifier("ic_share_status"+shareRecord.getStatus(),"mipmap",activity.getPackageName()));
    }
}
