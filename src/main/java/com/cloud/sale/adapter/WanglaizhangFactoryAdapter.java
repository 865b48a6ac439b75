/*
 * Shows one factory's account. A header form lists the Factory's name, contact person, phone,
 * address and money, and each item row shows a Purchase record's type text, amount and date. The
 * header reads the factory field. setFactory replaces that field and refreshes the whole list so
 * the header is rebuilt. Until setFactory is called, every header value is null.
 */
package com.cloud.sale.adapter;

import android.widget.LinearLayout;

import com.cloud.sale.R;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Purchase;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseHeaderViewHolder;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;

public class WanglaizhangFactoryAdapter extends BaseRecyeViewAdapter<Purchase> {

    /**
     * Null until setFactory is called; the header handles null by giving each form row a null
     * value.
     */
    Factory factory;
    public WanglaizhangFactoryAdapter(BaseActivity activity, ArrayList<Purchase> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Purchase model, int position) {
        holder.getTextView(R.id.money).setText(model.getTypeStr1() + " ¥" + model.getMoney());
        holder.getTextView(R.id.time).setText(DateUtil.formatDateByFormat(model.getCreate_time(), DateUtil.sdf_yyyyMMdd));
    }

    @Override
    public void convertHeader(BaseHeaderViewHolder holder) {
        super.convertHeader(holder);
        //表单
        LinearLayout formView = (LinearLayout) holder.getView(R.id.header_formview);
        // Each header bind adds six views: five form rows and the hint. Clearing first stops
        // repeated binds from stacking duplicates.
        formView.removeAllViews();
        formView.addView(new FormView.FormViewBuilder(activity).title("厂商名称").value(factory != null ? factory.getName() : null).create());
        formView.addView(new FormView.FormViewBuilder(activity).title("联系人").value(factory!=null?factory.getLinkman():null).create());
        formView.addView(new FormView.FormViewBuilder(activity).title("联系电话").value(factory!=null?factory.getTel():null).create());
        formView.addView(new FormView.FormViewBuilder(activity).title("地址").value(factory!=null?factory.getAddress():null).create());
        formView.addView(new FormView.FormViewBuilder(activity).title("货款").value(factory!= null ? ("¥ " + factory.getMoney()) : null).create());

        // The final header row is a divider-style hint with no bottom line and a green text
        // background, separating the factory details from the purchase rows below.
        FormView hint=new FormView.FormViewBuilder(activity).title("明细").isShowBottomLine(false).type(FormViewController.FormViewType.divider_hint).create();
        hint.findViewById(R.id.divider_hint_text).setBackgroundResource(R.color.green);
        formView.addView(hint);
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
        notifyDataSetChanged();
    }
}
