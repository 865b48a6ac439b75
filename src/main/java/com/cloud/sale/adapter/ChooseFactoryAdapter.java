/*
 * Binds each Factory to a row with its name, a labelled contact person, its phone number and its
 * money value after a currency sign.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class ChooseFactoryAdapter extends BaseRecyeViewAdapter<Factory> implements View.OnClickListener {

    public ChooseFactoryAdapter(BaseActivity context, ArrayList<Factory> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Factory factory, int position) {
        holder.getTextView(R.id.factory_name).setText(factory.getName());
        holder.getTextView(R.id.factory_link).setText("联系人：" + factory.getLinkman());
        holder.getTextView(R.id.factory_link_tel).setText(factory.getTel());
        // getMoney is concatenated directly rather than passed through StringFormatUtil, so it
        // appears in its default string form.
        holder.getTextView(R.id.factory_money).setText("¥ " + factory.getMoney());
    }

    private Dialog dialog;

    @Override
    public void onClick(View v) {
    }
}
