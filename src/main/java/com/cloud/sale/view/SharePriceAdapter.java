/*
 * Adapter that draws each VipPrice as a text tile styled by its isChecked flag. A checked item
 * gets a blue rounded background and white text. An unchecked one gets a gray background and dark
 * gray text. New rows inflate item_share_price and keep a ViewHolder in their tag, so recycled
 * rows skip the view lookups and are only restyled on each bind.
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

public class SharePriceAdapter extends BaseAdapter<VipPrice> {

    public SharePriceAdapter(Activity activity, ArrayList<VipPrice> mList) {
        super(activity, mList);
    }

    @Override
    protected View getConvertView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_share_price,  null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        VipPrice vipPrice = mList.get(position);
        holder.tv.setText(vipPrice.getName());
        // Both branches set the background and the text color. Without either, a recycled row
        // would keep the style of the item it showed before.
        if (vipPrice.isChecked) {
            holder.wrapper.setBackgroundResource(R.drawable.tv_blue_corner10);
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
