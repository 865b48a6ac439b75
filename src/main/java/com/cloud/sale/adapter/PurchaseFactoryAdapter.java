/*
 * Binds each supplier factory into a list row with its name, a "联系人："-labelled contact, its phone
 * and a "¥ "-prefixed amount.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class PurchaseFactoryAdapter extends BaseRecyeViewAdapter<Factory> {

    public PurchaseFactoryAdapter(BaseActivity activity, ArrayList<Factory> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Factory factory, int position) {

        holder.getTextView(R.id.factory_name).setText(factory.getName());
        // Plain string concatenation, so a null linkman renders as the text "null" after the
        // label.
        holder.getTextView(R.id.factory_linkman).setText("联系人：" + factory.getLinkman());
        holder.getTextView(R.id.factory_tel).setText(factory.getTel());
        holder.getTextView(R.id.factory_money).setText("¥ " + factory.getMoney());
    }
}
