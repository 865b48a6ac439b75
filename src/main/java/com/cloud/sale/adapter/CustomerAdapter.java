/*
 * Binds each Customer to a row with name, phone, photo and an optional address, and turns taps
 * into actions. Tapping the phone opens the dialer, tapping the photo opens WeiXinKfWindow with
 * the image, and tapping the navigate view starts NaviUtil navigation. One listener serves all
 * three views and reads the customer back from each view's tag. An int type set through setType
 * decides whether the checkbox or the detail and navigate views are shown.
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
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class CustomerAdapter extends BaseRecyeViewAdapter<Customer> {
    /**
     * Defaults to 0 until setType is called. convert reads it on each bind, so a change applies to
     * rows bound afterwards.
     */
    private int type;

    public CustomerAdapter(BaseActivity context, ArrayList<Customer> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer customer, int position) {
        holder.getTextView(R.id.customer_name).setText(customer.getName());
        holder.getTextView(R.id.customer_tel).setText(customer.getTel());
        holder.getTextView(R.id.customer_tel).setTag(R.id.tag_obj, customer);
        holder.getTextView(R.id.customer_tel).setOnClickListener(clickListener);

        if (holder.getImageView(R.id.customer_img) != null) {
            BitmapUtil.loadBitmap(activity, customer.getImg(), holder.getImageView(R.id.customer_img));
        }

        holder.getImageView(R.id.customer_img).setOnClickListener(clickListener);
        holder.getImageView(R.id.customer_img).setTag(R.id.tag_obj, customer);

        holder.getTextView(R.id.customer_navi).setOnClickListener(clickListener);
        holder.getTextView(R.id.customer_navi).setTag(R.id.tag_obj, customer);

        // The address is filled only when the layout contains that view.
        if (holder.getTextView(R.id.customer_address) != null) {
            holder.getTextView(R.id.customer_address).setText(customer.getAddress());
        }

        // Types 40 and 41 show a checkbox whose icon follows the customer's isChecked flag; any
        // other type hides it.
        if (type == 40 || type == 41) {
            holder.getImageView(R.id.checkBox).setVisibility(View.VISIBLE);
            if (customer.isChecked) {
                holder.getImageView(R.id.checkBox).setImageResource(R.drawable.ic_checkbox_pressed);
            } else {
                holder.getImageView(R.id.checkBox).setImageResource(R.drawable.ic_checkbox_normal);
            }
        } else {
            holder.getImageView(R.id.checkBox).setVisibility(View.GONE);
        }

        // Only type 0 shows the detail and navigate views; every other value, including 40 and 41,
        // hides them.
        if (type == 0) {
            holder.getTextView(R.id.detail).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.customer_navi).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.detail).setVisibility(View.GONE);
            holder.getTextView(R.id.customer_navi).setVisibility(View.GONE);
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Customer c = (Customer) v.getTag(R.id.tag_obj);
            // The switch is on the view id, so the same customer tag drives a different action for
            // each view.
            switch (v.getId()) {
                case R.id.customer_tel:
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + c.getTel()));
                    activity.startActivity(intent);
                    break;
                case R.id.customer_img:
                    WeiXinKfWindow.show((BaseSubActivity) activity, c.getImg());
                    break;
                case R.id.customer_navi:
                    NaviUtil.navi(activity, c);
                    break;
            }
        }
    };

    public void setType(int type) {
        this.type = type;
    }
}
