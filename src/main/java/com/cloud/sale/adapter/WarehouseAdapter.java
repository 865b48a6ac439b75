/*
 * Binds Warehouse rows and styles each one by type. Type 1 is labelled fixed, with red text, a
 * red-outlined badge and a location icon. Any other type is labelled as a vehicle, in blue with a
 * car icon. For vehicles, the address line is replaced by the first staff member's name whenever
 * the staff list is non-empty.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;

public class WarehouseAdapter extends BaseRecyeViewAdapter<Warehouse> {
    public WarehouseAdapter(BaseActivity activity, ArrayList<Warehouse> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Warehouse model, int position) {
        holder.getTextView(R.id.warehouse_name).setText(model.getName());
        holder.getTextView(R.id.warehouse_address).setText(model.getAddresses());
        // Both branches set the text, colour, background and icon, because recycled views keep
        // whatever an earlier row set.
        if (model.getType() == 1) {
            //固定
            holder.getTextView(R.id.warehouse_type).setText("固定");
            holder.getTextView(R.id.warehouse_type).setTextColor(activity.getResources().getColor(R.color.red));
            holder.getTextView(R.id.warehouse_type).setBackgroundResource(R.drawable.tv_white_red_stroke_corner10);
            holder.getTextView(R.id.warehouse_address).setCompoundDrawables(ViewUtil.getDrabableBySetBounds(activity, R.mipmap.ic_weizhi_huang),
                    null, null, null);
        } else {
            //车
            holder.getTextView(R.id.warehouse_type).setText("车辆");
            holder.getTextView(R.id.warehouse_type).setTextColor(activity.getResources().getColor(R.color.blue));
            holder.getTextView(R.id.warehouse_type).setBackgroundResource(R.drawable.tv_white_blue_stroke_corner10);
            holder.getTextView(R.id.warehouse_address).setCompoundDrawables(ViewUtil.getDrabableBySetBounds(activity, R.mipmap.ic_car),
                    null, null, null);
            // With an empty staff list the address set above stays. Each element is cast to Staff,
            // so the list must hold Staff objects.
            if (!CollectionsUtil.isEmpty(model.getStaff_name())) {
                holder.getTextView(R.id.warehouse_address).setText(((Staff) model.getStaff_name().get(0)).getName());
            }
        }
    }
}
