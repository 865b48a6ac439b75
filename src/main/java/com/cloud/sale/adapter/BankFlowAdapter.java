/*
 * Fills one bank-flow row with the bank name, account code, formatted use time and amount.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.BankFlow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class BankFlowAdapter extends BaseRecyeViewAdapter<BankFlow> {

    public BankFlowAdapter(BaseActivity activity, ArrayList<BankFlow> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, BankFlow bankFlow, int position) {
        holder.getTextView(R.id.bankflow_bank).setText(bankFlow.getBank());
        holder.getTextView(R.id.bankflow_banknum).setText(bankFlow.getBank_code());
        holder.getTextView(R.id.bankflow_time).setText(DateUtil.formatDate(bankFlow.getUse_time()));
        // The amount is passed through StringFormatUtil.formatDouble before the yuan sign is
        // prepended, so the displayed figure follows that helper's rounding rather than the raw
        // value.
        holder.getTextView(R.id.bankflow_money).setText("¥ " + StringFormatUtil.formatDouble(bankFlow.getMoney()));
    }
}
