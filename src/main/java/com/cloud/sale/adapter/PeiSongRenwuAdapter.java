/*
 * Binds each Customer to a row with image, name, phone, distance and order amount, and highlights
 * rows whose check is 1. One shared listener serves all rows. The image and the distance text
 * carry their Customer as a tag, so tapping the image shows that image in WeiXinKfWindow and
 * tapping the distance starts navigation through NaviUtil.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.util.NaviUtil;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class PeiSongRenwuAdapter extends BaseRecyeViewAdapter<Customer> {
    public PeiSongRenwuAdapter(BaseActivity activity, ArrayList<Customer> mList, int itemLayoutId) {
        super(activity, mList, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, final Customer customer, int position) {
        // Both branches set the background and all four text colours because rows are recycled;
        // otherwise a checked row's green and white would carry over to unchecked rows. The amount
        // also switches to a white variant of the string resource when the row is checked.
        if (customer.getCheck() == 1) {
            holder.getView(R.id.customer_ll).setBackgroundResource(R.color.green);
            holder.getTextView(R.id.customer_name).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_tel).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_distance).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_money).setTextColor(activity.getResources().getColor(R.color.white));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_dingdanjine_white, customer.getPrice())), holder.getTextView(R.id.customer_money));

        } else {
            holder.getView(R.id.customer_ll).setBackgroundResource(R.color.white);
            holder.getTextView(R.id.customer_name).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_tel).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_distance).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_money).setTextColor(activity.getResources().getColor(R.color.text_333));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_dingdanjine, customer.getPrice())), holder.getTextView(R.id.customer_money));

        }
        BitmapUtil.loadBitmap(activity, customer.getImg(), holder.getImageView(R.id.customer_img));
        holder.getImageView(R.id.customer_img).setTag(R.id.tag_obj, customer);
        holder.getImageView(R.id.customer_img).setOnClickListener(clickListener);
        holder.getTextView(R.id.customer_name).setText(customer.getName());
        holder.getTextView(R.id.customer_tel).setText(customer.getTel());
        // handlerDistance supplies the text after the 距离 prefix. The tag below lets the listener
        // find this row's customer.
        holder.getTextView(R.id.customer_distance).setText("距离" + customer.handlerDistance());
        holder.getTextView(R.id.customer_distance).setTag(R.id.tag_obj, customer);
        holder.getTextView(R.id.customer_distance).setOnClickListener(clickListener);
    }

    /**
     * A single instance handles every row, so it relies only on the clicked view's id and tag,
     * never on a position.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps that DoubleClickUtil reports as repeats are ignored, so the window or
            // navigation is not opened twice.
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }
            Customer customer = (Customer) v.getTag(R.id.tag_obj);

            // Only the image and distance views get this listener; any other id does nothing.
            if (v.getId() == R.id.customer_img) {
                WeiXinKfWindow.show(activity, customer.getImg());
            } else if (v.getId() == R.id.customer_distance) {
                NaviUtil.navi(activity, customer);
            }

        }
    };
}
