/*
 * Lists red packet entries under a header that summarises one share-consume record. Each row shows
 * an avatar loaded by BitmapUtil, a name, a "¥" amount and a timestamp to the minute.
 * setShareconsumeRecord stores the record and refreshes the whole list, so convertHeader then
 * fills in the name, the type badge via ViewUtils, the status text, the total and the count with a
 * "个" suffix.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.RedPackage;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.util.ViewUtils;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseHeaderViewHolder;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class RedPackageAdapter extends BaseRecyeViewAdapter<RedPackage> {

    /**
     * Source for the header; while it is null the header gets only the base class binding.
     */
    private ShareconsumeRecord shareconsumeRecord;

    public RedPackageAdapter(BaseActivity activity, ArrayList<RedPackage> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, RedPackage rp, int position) {

        BitmapUtil.loadBitmap(activity,rp.getImg(), holder.getImageView(R.id.avatar));
        holder.getTextView(R.id.name).setText(rp.getName());
        holder.getTextView(R.id.money).setText("¥" + rp.getMoney());
        holder.getTextView(R.id.time).setText(DateUtil.formatDateByFormat(rp.getCreate_time(), DateUtil.sdf_yyyyMMddHHmm));
    }

    @Override
    public void convertHeader(BaseHeaderViewHolder viewHolder) {
        super.convertHeader(viewHolder);
        // Returns early before a record is set, so the header views are left untouched instead of
        // being read from a null record.
        if (shareconsumeRecord == null) return;
        viewHolder.getTextView(R.id.name).setText(shareconsumeRecord.getName());
        ViewUtils.setShareConsumeType(viewHolder.getTextView(R.id.type), shareconsumeRecord);
        viewHolder.getTextView(R.id.status).setText(shareconsumeRecord.getStatusStr());
        viewHolder.getTextView(R.id.money).setText(shareconsumeRecord.getMoney_all());
        viewHolder.getTextView(R.id.num).setText(shareconsumeRecord.getNums() + "个");
    }

    public void setShareconsumeRecord(ShareconsumeRecord shareconsumeRecord) {
        this.shareconsumeRecord = shareconsumeRecord;
        // notifyDataSetChanged rebinds the header as well as the rows, so the new record shows at
        // once.
        notifyDataSetChanged();
    }
}
