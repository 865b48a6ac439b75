/*
 * Binds daily-settlement collection records. Each row shows the merchant, the staff, the time and
 * the amounts split across WeChat, Alipay, cash and bank card, each formatted by StringFormatUtil
 * with a "¥ " prefix. The type passed to the constructor selects the label on the total line. With
 * 987 the line reads "收欠款总额：￥" and with any other value "收预付款总额：￥"; the amount itself is formatted
 * the same way in both cases.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class RijieShouKuanRecord1Adapter extends BaseRecyeViewAdapter<RiJieShouKuanRecord> {

    /**
     * Fixed when the adapter is built; it has no setter, so switching the label needs a new
     * adapter.
     */
    private int type;

    public RijieShouKuanRecord1Adapter(BaseActivity activity, ArrayList<RiJieShouKuanRecord> datas, int layoutId,int type) {
        super(activity, datas, layoutId);
        this.type= type;

    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, RiJieShouKuanRecord rijie, int position) {

        holder.getTextView(R.id.customer_name).setText(rijie.getMerchant_name());
        holder.getTextView(R.id.staff_name).setText(rijie.getStaff_name());
        // Only the label text differs between the branches; both read getMoney with the same
        // formatting.
        if(type==987){
            holder.getTextView(R.id.totalMoney).setText("收欠款总额：￥"+StringFormatUtil.formatDouble(rijie.getMoney()));
        }else {
            holder.getTextView(R.id.totalMoney).setText("收预付款总额：￥"+StringFormatUtil.formatDouble(rijie.getMoney()));

        }
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(rijie.getCreate_time()));
        holder.getTextView(R.id.rjsk_skje_weixin).setText("¥ " + StringFormatUtil.formatDouble(rijie.getWechat()));
        holder.getTextView(R.id.rjsk_skje_zhifubao).setText("¥ " + StringFormatUtil.formatDouble(rijie.getAlipay()));
        holder.getTextView(R.id.rjsk_skje_xianjin).setText("¥ " + StringFormatUtil.formatDouble(rijie.getCash()));
        holder.getTextView(R.id.rjsk_skje_yinhangka).setText("¥ "+StringFormatUtil.formatDouble(rijie.getBank()));
    }
}
