/*
 * Binds each Customer to a list row with its image, name and money figures, and what figures
 * appear depends on YunXiaoBaoApplication.isBoss(). In every row the image and the navigation view
 * carry their Customer as a tag under R.id.tag_obj. Both views share one click listener, which
 * reads that tag back and either opens the image in WeiXinKfWindow or starts NaviUtil navigation
 * for that customer.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.util.NaviUtil;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class CustomerCountAdapter extends BaseRecyeViewAdapter<Customer> {

    public CustomerCountAdapter(BaseActivity act, ArrayList<Customer> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer customer, int position) {
        BitmapUtil.loadBitmap(activity,customer.getImg(),holder.getImageView(R.id.customer_iv));
        holder.getTextView(R.id.customer_name).setText(customer.getName());

        // For a boss, customer_price shows all_price and customer_profit shows profit. Otherwise
        // the price view is hidden and the profit view is reused to show all_price in red, so
        // non-boss users see one amount and no profit.
        if(YunXiaoBaoApplication.isBoss()){
            holder.getTextView(R.id.customer_price).setText("¥ "+ StringFormatUtil.formatDouble(customer.getAll_price()));
            holder.getTextView(R.id.customer_profit).setText("¥ "+StringFormatUtil.formatDouble(customer.getProfit()));
        }else{
            holder.getTextView(R.id.customer_price).setVisibility(View.GONE);
            holder.getTextView(R.id.customer_profit).setText("¥ "+StringFormatUtil.formatDouble(customer.getAll_price()));
            holder.getTextView(R.id.customer_profit).setTextColor(activity.getResources().getColor(R.color.red));
        }

        // The tag is rewritten on every bind, so a recycled row always hands the listener the
        // customer it currently shows rather than an earlier one.
        holder.getImageView(R.id.customer_iv).setTag(R.id.tag_obj,customer);
        holder.getImageView(R.id.customer_iv).setOnClickListener(clickListener);
        holder.getView(R.id.customer_navi).setTag(R.id.tag_obj,customer);
        holder.getView(R.id.customer_navi).setOnClickListener(clickListener);
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rapid repeated taps are dropped before the tag is read, so one tap opens at most one
            // window or navigation.
            if( DoubleClickUtil.isDoubleClick())
                return;
            Customer customer = (Customer) view.getTag(R.id.tag_obj);
            // Only the two ids bound in convert are handled; a click from any other view does
            // nothing.
            if(view.getId()== R.id.customer_iv){
                WeiXinKfWindow.show(activity,customer.getImg());
            }else if(view.getId()== R.id.customer_navi){
                NaviUtil.navi(activity,customer);
            }

        }
    };
}
