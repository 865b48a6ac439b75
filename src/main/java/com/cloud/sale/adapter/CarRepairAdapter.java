/*
 * Binds each CarRepair record to a row showing its service time and its remark text. The time is
 * formatted through DateUtil with the sdf_yyyyMMdd pattern.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.CarRepair;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

/**
 * 维修保养记录adapter
 */
public class CarRepairAdapter extends BaseRecyeViewAdapter<CarRepair> {
    public CarRepairAdapter(BaseActivity context, ArrayList<CarRepair> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, CarRepair carRepair, int position) {
        // The raw service time is not shown directly: DateUtil.formatDateByFormat turns it into
        // the day-level string that the row displays.
        holder.getTextView(R.id.carRepair_time).setText(DateUtil.formatDateByFormat(carRepair.getService_time(), DateUtil.sdf_yyyyMMdd));
        holder.getTextView(R.id.carRepair_remark).setText(carRepair.getRemark());
    }

}
