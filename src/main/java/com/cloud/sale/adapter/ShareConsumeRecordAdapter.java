/*
 * Binds share/consume records as numbered rows: a 1-based index, the name, a type badge set by
 * ViewUtils.setShareConsumeType, the total amount and a timestamp to the minute. The amount text
 * is green when the record's type is 1 and red for any other type.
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

public class ShareConsumeRecordAdapter extends BaseRecyeViewAdapter<ShareconsumeRecord> {

    public ShareConsumeRecordAdapter(BaseActivity activity, ArrayList<ShareconsumeRecord> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, ShareconsumeRecord shareConsumeRecord, int position) {
        // position counts from 0, so the first row reads "1". The number follows the row's place
        // in the list, not any field of the record.
        holder.getTextView(R.id.index_tv).setText(""+(position+1));
        holder.getTextView(R.id.record_name).setText(shareConsumeRecord.getName());
        ViewUtils.setShareConsumeType(holder.getTextView(R.id.record_type),shareConsumeRecord);
        holder.getTextView(R.id.record_money).setText(shareConsumeRecord.getMoney_all());
        // A color is set in both branches, so a recycled holder never keeps the previous row's
        // amount color.
        if(shareConsumeRecord.getType()==1){
            holder.getTextView(R.id.record_money).setTextColor(activity.getResources().getColor(R.color.green));
        }else {
            holder.getTextView(R.id.record_money).setTextColor(activity.getResources().getColor(R.color.red));
        }
        holder.getTextView(R.id.record_time).setText(DateUtil.formatDateByFormat(shareConsumeRecord.getCreate_time(),DateUtil.sdf_yyyyMMddHHmm));
    }
}
