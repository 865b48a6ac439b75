/*
 * Shows the customers of a visit task, with a highlighted look for checked customers. Tapping a
 * row's image, phone number or distance is routed to one shared listener, which recovers the
 * customer from the view's tag. The listener then opens an image window, the dialer or navigation
 * for that customer.
 */
package com.cloud.sale.adapter;

import android.content.Intent;
import android.net.Uri;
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

public class BaiFangRenwuAdapter extends BaseRecyeViewAdapter<Customer> {

    public BaiFangRenwuAdapter(BaseActivity activity, ArrayList<Customer> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer customer, int position) {
        // A check value of 1 gives a green background with white text; anything else gives a white
        // background with dark text. Both branches set the background, every text color and the
        // money string, so a reused row never keeps the previous row's look.
        if (customer.getCheck() == 1) {
            holder.getView(R.id.customer_ll).setBackgroundResource(R.color.green);
            holder.getTextView(R.id.customer_name).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_tel).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_distance).setTextColor(activity.getResources().getColor(R.color.white));
            holder.getTextView(R.id.customer_money).setTextColor(activity.getResources().getColor(R.color.white));
            // getString fills the customer's price into the string resource, and the white variant
            // of the resource is chosen to match the green row. RichTextUtil then renders the
            // result into the money view.
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue_white, customer.getPrice())),
                    holder.getTextView(R.id.customer_money));
        } else {
            holder.getView(R.id.customer_ll).setBackgroundResource(R.color.white);
            holder.getTextView(R.id.customer_name).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_tel).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_distance).setTextColor(activity.getResources().getColor(R.color.text_333));
            holder.getTextView(R.id.customer_money).setTextColor(activity.getResources().getColor(R.color.text_333));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue, customer.getPrice())),
                    holder.getTextView(R.id.customer_money));
        }
        // The image, phone and distance views all get the same listener, and each carries the
        // customer in its tag because the listener has no other way to know the row.
        BitmapUtil.loadBitmap(activity, customer.getImg(), holder.getImageView(R.id.customer_img));
        holder.getImageView(R.id.customer_img).setOnClickListener(clickListener);
        holder.getImageView(R.id.customer_img).setTag(R.id.tag_obj, customer);
        holder.getTextView(R.id.customer_name).setText(customer.getName());
        holder.getTextView(R.id.customer_tel).setText(customer.getTel());
        holder.getTextView(R.id.customer_tel).setTag(R.id.tag_obj, customer);
        holder.getTextView(R.id.customer_tel).setOnClickListener(clickListener);

        // The distance label text comes from Customer.handlerDistance, prefixed with the word for
        // distance.
        holder.getTextView(R.id.customer_distance).setText("距离" + customer.handlerDistance());
        holder.getTextView(R.id.customer_distance).setTag(R.id.tag_obj, customer);
        holder.getTextView(R.id.customer_distance).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that DoubleClickUtil judges to be a double click are dropped before any action
            // starts.
            if (DoubleClickUtil.isDoubleClick())
                return;
            Customer customer = (Customer) v.getTag(R.id.tag_obj);
            // The action is chosen by the tapped view's id. Distance starts navigation to the
            // customer, phone opens the dialer with the number filled in, and image shows the
            // customer's image in a WeiXinKfWindow; any other id does nothing.
            if (v.getId() == R.id.customer_distance) {
                NaviUtil.navi(activity, customer);
            } else if (v.getId() == R.id.customer_tel) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.getTel()));
                activity.startActivity(intent);
            } else if (v.getId() == R.id.customer_img) {
                WeiXinKfWindow.show(activity, customer.getImg());
            }
        }
    };
}
