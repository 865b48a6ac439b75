/*
 * Shows WCCustomer rows with a nickname and an avatar, and unbinds a customer when its unbind text
 * is tapped. The adapter is itself the click listener. convert stores each row's model in the view
 * tag, and onClick reads it back and sends its id to delMerchant. On success the handler removes
 * that object from the backing list and refreshes every row.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.WCCustomer;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WCCustomerAdapter extends BaseRecyeViewAdapter<WCCustomer> implements View.OnClickListener{

    public WCCustomerAdapter(BaseActivity activity, ArrayList<WCCustomer> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, WCCustomer model, int position) {
        holder.getTextView(R.id.name).setText(model.getNickname());
        BitmapUtil.loadBitmap(activity, model.getImg(), holder.getImageView(R.id.img));
        holder.getTextView(R.id.unbind).setOnClickListener(this);
        holder.getTextView(R.id.unbind).setTag(R.id.tag_obj, model);
    }

    @Override
    public void onClick(View view) {
        // The tag set in convert is the only link from the tapped view to its customer, and only
        // views bound by convert get this listener.
        final WCCustomer customer = (WCCustomer) view.getTag(R.id.tag_obj);
        Map<String, String> params = new HashMap<>();
        params.put("id", customer.getId());
        MerchantApiExecute.getInstance().delMerchant(new NoProgressSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                // The list changes only inside onNext, so a failed unbind keeps the row, and
                // notifyDataSetChanged redraws the whole list rather than one item.
                getList().remove(customer);
                notifyDataSetChanged();
            }
        }, params);
    }
}
