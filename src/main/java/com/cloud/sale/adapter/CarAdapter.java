/*
 * Binds each Warehouse in a RecyclerView list to a row that shows only its name in car_name.
 * Inflation and list handling come from BaseRecyeViewAdapter.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class CarAdapter extends BaseRecyeViewAdapter<Warehouse> {

    public CarAdapter(BaseActivity context, ArrayList<Warehouse> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Warehouse warehouse, int position) {
        holder.getTextView(R.id.car_name).setText(warehouse.getName());
    }
}
