/*
 * Binds purchase records into list rows and builds a header that describes one supplier factory.
 * Each row shows the record's type string, then a "¥" amount, then the creation date in
 * year-month-day form. The header is rebuilt on every header bind: five labelled form rows
 * followed by a green "明细" divider. The factory arrives through setFactory, which triggers a full
 * rebind so the header picks it up; until then every header value is null.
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

public class PurchaseAdapter extends BaseRecyeViewAdapter<Purchase> {

    /**
     * Supplier shown in the header; it stays null until setFactory is called, and the header
     * handles that by passing null values.
     */
    Factory factory;

    public PurchaseAdapter(BaseActivity activity, ArrayList<Purchase> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Purchase purchase, int position) {

        holder.getTextView(R.id.money).setText(purchase.getTypeStr()+" ¥" + purchase.getMoney());
        holder.getTextView(R.id.time).setText(DateUtil.formatDateByFormat( purchase.getCreate_time(), DateUtil.sdf_yyyyMMdd));
    }

    @Override
    public void convertHeader(BaseHeaderViewHolder viewHolder) {
        super.convertHeader(viewHolder);
        LinearLayout container = (LinearLayout) viewHolder.getView(R.id.header_formview);
        // Clearing first stops repeated header binds from stacking a second set of form rows under
        // the first.
        container.removeAllViews();


        container.addView(new FormView.FormViewBuilder(activity).title("厂商名称").value(factory != null ? factory.getName() : null).create());
        container.addView(new FormView.FormViewBuilder(activity).title("联系人").value(factory != null ? factory.getLinkman() : null).create());
        container.addView(new FormView.FormViewBuilder(activity).title("联系电话").value(factory != null ? factory.getTel() : null).create());
        container.addView(new FormView.FormViewBuilder(activity).title("地址").value(factory != null ? factory.getAddress() : null).create());
        // The "¥ " prefix is added only when a factory exists, so with no factory the value is
        // null rather than a bare currency sign.
        container.addView(new FormView.FormViewBuilder(activity).title("货款").value(factory != null ? "¥ " + factory.getMoney() : null).create());
        FormView dividerHint = new FormView.FormViewBuilder(activity).title("明细").isShowBottomLine(false).type(FormViewController.FormViewType.divider_hint).create();
        // The divider's hint text background is recolored after the view is built, before it is
        // added to the container.
        dividerHint.findViewById(R.id.divider_hint_text).setBackgroundResource(R.color.green);
        container.addView(dividerHint);

    }

    public void setFactory(Factory factory){
        this.factory = factory;
        // A full refresh is needed so convertHeader runs again and rebuilds the form rows from the
        // new supplier.
        notifyDataSetChanged();
    }
}
