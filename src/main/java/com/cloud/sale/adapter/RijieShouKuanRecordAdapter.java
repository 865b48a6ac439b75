/*
 * Binds daily-settlement collection records with an expandable breakdown. Each row shows the
 * merchant, staff, total, time, the prepayment deduction and the per-channel amounts: WeChat,
 * Alipay, cash, debt and bank card. A "展开"/"收起" toggle runs the shared clickListener. The listener
 * reads the record stored as the view's tag, flips its public opened flag and rebinds only that
 * item. convert then either builds a nested RecyclerView from the record's pay_list through
 * BrandInRjAdapter, or hides it.
 */
package com.cloud.sale.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.sale.R;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class RijieShouKuanRecordAdapter extends BaseRecyeViewAdapter<RiJieShouKuanRecord> {

    public RijieShouKuanRecordAdapter(BaseActivity activity, ArrayList<RiJieShouKuanRecord> datas, int layoutId) {
        super(activity, datas, layoutId);

    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, RiJieShouKuanRecord rijie, int position) {

        holder.getTextView(R.id.customer_name).setText(rijie.getMerchant_name());
        holder.getTextView(R.id.staff_name).setText(rijie.getStaff_name());
        holder.getTextView(R.id.totalMoney).setText("￥"+StringFormatUtil.formatDouble(rijie.getMoney()));
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(rijie.getCreate_time()));
        holder.getTextView(R.id.yufu_dikou).setText("预付抵扣：￥"+StringFormatUtil.formatDouble(rijie.getPay()));
        holder.getTextView(R.id.rjsk_skje_weixin).setText("￥" + StringFormatUtil.formatDouble(rijie.getWechat()));
        holder.getTextView(R.id.rjsk_skje_zhifubao).setText("￥" + StringFormatUtil.formatDouble(rijie.getAlipay()));
        holder.getTextView(R.id.rjsk_skje_xianjin).setText("￥" + StringFormatUtil.formatDouble(rijie.getCash()));
        holder.getTextView(R.id.rjsk_skje_qiankuan).setText("￥" + StringFormatUtil.formatDouble(rijie.getDebt()));
        holder.getTextView(R.id.rjsk_skje_yinhangka).setText("￥"+StringFormatUtil.formatDouble(rijie.getBank()));
        // The opened state lives on the data object, not the holder, so a row keeps its expansion
        // when it scrolls away and is rebound.
        if(rijie.opened){
            holder.getView(R.id.brands).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.yufu_showOrHide).setText("收起");

            RecyclerView brands = (RecyclerView) holder.getView(R.id.brands);
            // A new layout manager and a new BrandInRjAdapter are made on every bind of an open
            // row, so the nested list is always rebuilt from the current pay_list.
            brands.setLayoutManager(new LinearLayoutManager(activity));
            BrandInRjAdapter brandInRjAdapter = new BrandInRjAdapter(activity,rijie.getPay_list(),R.layout.item_brand_in_rj);
            brands.setAdapter(brandInRjAdapter);
        }else {
            holder.getView(R.id.brands).setVisibility(View.GONE);
            holder.getTextView(R.id.yufu_showOrHide).setText("展开");
        }
        // A single listener serves every row, so each bind attaches its own record as a tag; the
        // tag must be reset on each bind because holders are recycled.
        holder.getView(R.id.yufu_showOrHide).setOnClickListener(clickListener);
        holder.getView(R.id.yufu_showOrHide).setTag(R.id.tag_obj,rijie);
    }
    /**
     * Shared by all rows and holds no row state; the record to toggle always comes from the
     * clicked view's tag.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RiJieShouKuanRecord riJieShouKuanRecord = (RiJieShouKuanRecord) v.getTag(R.id.tag_obj);
            riJieShouKuanRecord.opened=!riJieShouKuanRecord.opened;
            // Only the clicked record's position is refreshed; that position comes from looking
            // the record up in the list, not from the holder.
            notifyItemChanged(getList().indexOf(riJieShouKuanRecord));
        }
    };
}
