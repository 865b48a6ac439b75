/*
 * Binds each ShouKuan record to one RecyclerView row, showing staff name, amount, formatted
 * creation time, type text and a check icon chosen by the record's isChecked flag. The check icon
 * holds its record as a tag and sends taps to the listener the owner supplies. This lets one
 * shared listener tell from the tapped view which record it belongs to.
 */
package com.cloud.sale.adapter.chengbao;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.chengbao.ShouKuan;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class ShoukuanAdapter extends BaseRecyeViewAdapter<ShouKuan> {
    private View.OnClickListener clickListener;

    public ShoukuanAdapter(BaseActivity context, ArrayList<ShouKuan> arrayList, int layoutId, View.OnClickListener clickListener) {
        super(context, arrayList, layoutId);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, ShouKuan shouKuan, int position) {
        holder.getImageView(R.id.checkedIv).setImageResource(shouKuan.isChecked ? R.drawable.ic_xuanze : R.drawable.ic_weixuanze);
        holder.getTextView(R.id.staff_name).setText(shouKuan.getStaff_name());
        holder.getTextView(R.id.money).setText("¥ " + shouKuan.getMoney());
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(shouKuan.getCreate_time()));
        holder.getTextView(R.id.money_type).setText(shouKuan.getTypeStr());
        // The tag is reset on every bind because rows are recycled for other records, so the
        // listener must read this tag to find the current one.
        holder.getImageView(R.id.checkedIv).setTag(R.id.tag_obj, shouKuan);
        holder.getImageView(R.id.checkedIv).setOnClickListener(clickListener);
    }
}
