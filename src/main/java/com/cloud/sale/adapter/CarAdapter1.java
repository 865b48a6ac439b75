/*
 * Binds each Warehouse to a row with its name and two labelled date lines. Each line turns red
 * when the matching remind flag on the warehouse equals 1, and takes the default dark text colour
 * otherwise.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class CarAdapter1 extends BaseRecyeViewAdapter<Warehouse> {

    public CarAdapter1(BaseActivity context, ArrayList<Warehouse> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Warehouse warehouse, int position) {
        holder.getTextView(R.id.warehouse_name).setText(warehouse.getName());
        // Both branches set a colour so that a recycled row never carries the red highlight over
        // from an earlier warehouse.
        if(warehouse.getCheck_remind()==1){
            holder.getTextView(R.id.warehouse_nianjian).setTextColor(activity.getResources().getColor(R.color.red));
        }else{
            holder.getTextView(R.id.warehouse_nianjian).setTextColor(activity.getResources().getColor(R.color.text_333));
        }
        holder.getTextView(R.id.warehouse_nianjian).setText("年检时间："+warehouse.getCheck_date());

        // The insurance line applies the same flag-to-colour rule independently of the check flag,
        // so either line, both or neither may be red.
        if(warehouse.getInsurance_remind()==1){
            holder.getTextView(R.id.warehouse_baoxian).setTextColor(activity.getResources().getColor(R.color.red));
        }else{
            holder.getTextView(R.id.warehouse_baoxian).setTextColor(activity.getResources().getColor(R.color.text_333));
        }
        holder.getTextView(R.id.warehouse_baoxian).setText("保险时间："+warehouse.getInsurance_date());
    }
}
