/*
 * Binds Commodity rows into a RecyclerView list through BaseRecyeViewAdapter's convert hook,
 * filling name, warehouse, production and shelf dates, remaining or overdue days and a count.
 * convert runs once for each bound row, with the row's bean and position supplied by the base
 * adapter.
 */
package com.cloud.sale.bean;

import android.view.View;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class YuGuoqiAdapter extends BaseRecyeViewAdapter<Commodity> {
    public YuGuoqiAdapter(BaseActivity baseActivity, ArrayList<Commodity> datas, int type) {
        super(baseActivity, datas, type);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity bean, int position) {
        holder.getTextView(R.id.commodity_name).setText(bean.getName());
        holder.getTextView(R.id.commodity_warehouse).setText(bean.getWarehouse_name());
        // Both dates go through DateUtil.formatDate with a fixed label in front.
        holder.getTextView(R.id.commodity_producttime).setText("生产日期："+ DateUtil.formatDate(bean.getProduction_time()));
        holder.getTextView(R.id.commodity_guoqitime).setText("过期日期："+DateUtil.formatDate(bean.getShelf_time()));
        // A negative shelf_day means the item has expired. For example, -3 hides the
        // remaining-days layout and shows the expired text with 3 days. Zero or more shows the
        // number in commodity_shengyu1 instead.
        if (bean.getShelf_day()<0){
            // Both branches set the visibility of both views because holders are reused. Setting
            // only one view would leave state from an earlier row.
            holder.getView(R.id.commodity_shengyu1_ll).setVisibility(View.GONE);
            holder.getTextView(R.id.commodity_shengyu).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.commodity_shengyu).setText("已过期"+(0-bean.getShelf_day())+"天");
        }else{
            holder.getView(R.id.commodity_shengyu1_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.commodity_shengyu).setVisibility(View.GONE);
            // Joining to an empty string makes the int into text. Passing the int straight to
            // setText would make TextView treat it as a string resource id.
            holder.getTextView(R.id.commodity_shengyu1).setText(""+bean.getShelf_day());
        }

        holder.getTextView(R.id.commodity_count).setText(bean.getCountStr());
    }
}
