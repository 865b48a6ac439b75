/*
 * Binds debt records into selectable rows. Each row shows the staff name, a "¥" debt formatted by
 * StringFormatUtil, the creation date, a type tag and a checkbox icon. The checkbox reflects the
 * record's public isChecked flag. Code that toggles selection must change that flag and then
 * refresh the row, or the icon stays as it was.
 */
package com.cloud.sale.adapter;

import android.graphics.Color;

import com.cloud.sale.R;
import com.cloud.sale.bean.QianKuan;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class QianKuanAdapter extends BaseRecyeViewAdapter<QianKuan> {

    public QianKuanAdapter(BaseActivity activity, ArrayList<QianKuan> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, QianKuan qiankuan, int position) {

        holder.getTextView(R.id.staff_name).setText(qiankuan.getStaff_name());
        holder.getTextView(R.id.qiankuan_money).setText("¥" + StringFormatUtil.formatDouble(qiankuan.getDebt()));
        holder.getTextView(R.id.qiankuan_time).setText(DateUtil.formatDate(qiankuan.getCreate_time()));
        // Type 3 gets a blue-outlined "订单欠款" tag and every other type gets a primary-colored
        // "增加欠款" tag. Both branches set the text, the background and the color, so a recycled
        // holder never keeps the previous row's styling.
        if(qiankuan.getType()==3){
            holder.getTextView(R.id.qiankuan_type).setText("订单欠款");
            holder.getTextView(R.id.qiankuan_type).setBackgroundResource(R.drawable.tv_white_blue_stroke_corner5);
            holder.getTextView(R.id.qiankuan_type).setTextColor(Color.parseColor("#ff408cff"));
        }else {
            holder.getTextView(R.id.qiankuan_type).setText("增加欠款");
            holder.getTextView(R.id.qiankuan_type).setBackgroundResource(R.drawable.tv_white_primary_stroke_corner5);
            holder.getTextView(R.id.qiankuan_type).setTextColor(activity.getResources().getColor(R.color.primary));
        }
        // Both states set an explicit background for the same recycling reason, so an unchecked
        // row never shows a leftover pressed icon.
        if(qiankuan.isChecked){
            holder.getImageView(R.id.iv_checkbox).setBackgroundResource(R.drawable.ic_checkbox_pressed);
        }else {
            holder.getImageView(R.id.iv_checkbox).setBackgroundResource(R.drawable.ic_checkbox_normal);
        }
    }
}
