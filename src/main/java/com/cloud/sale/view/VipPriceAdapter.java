/*
 * Adapter that shows each VipPrice as a selectable text tile. A checked item gets a red rounded
 * background and white text; an unchecked one gets a gray background and dark gray text. New rows
 * inflate item_vip_price and store a ViewHolder in their tag, so recycled rows skip the view
 * lookups.
 */
package com.cloud.sale.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.VipPrice;

import java.util.ArrayList;

public class VipPriceAdapter extends BaseAdapter<VipPrice> {

    public VipPriceAdapter(Activity activity, ArrayList<VipPrice> mList) {
        super(activity, mList);
    }

    @Override
    protected View getConvertView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_vip_price,  null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        VipPrice vipPrice = mList.get(position);
        holder.tv.setText(vipPrice.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of the item it showed before.
        if (vipPrice.isChecked) {
            holder.wrapper.setBackgroundResource(R.drawable.tv_red_corner10);
            holder.tv.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.wrapper.setBackgroundResource(R.drawable.tv_gray_corner10);
            holder.tv.setTextColor(activity.getResources().getColor(R.color.text_666));
        }

        return convertView;
    }

    @Override
    protected void onLastItemVisible() {

    }

    static class ViewHolder {
        RelativeLayout wrapper;
        TextView tv;

        ViewHolder(View convertView) {
            wrapper = convertView.findViewById(R.id.wrapper);
            tv = convertView.findViewById(R.id.tv);
        }
    }

}
