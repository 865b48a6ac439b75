/*
 * Lists the Customer entries linked to one WeChatMerchant, under a header card that describes that
 * merchant. Each row's phone, avatar and delete views share one listener and carry their Customer
 * in the R.id.tag_obj tag. The listener branches on the view id to dial the number, show the
 * avatar in WeiXinKfWindow, or call delWechatMerchantCustomer and drop the row on success.
 * seWweChatMerchant must be called first: the header and delete both return early while the
 * merchant is null.
 */
package com.cloud.sale.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.WeChatMerchant;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseHeaderViewHolder;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.customview.FormCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WechatMerchantCustomerAdapter extends BaseRecyeViewAdapter<Customer> {

    /**
     * Set only through seWweChatMerchant, which triggers no refresh, so the header shows a new
     * merchant only on a later bind.
     */
    private WeChatMerchant weChatMerchant;

    public WechatMerchantCustomerAdapter(BaseActivity activity, ArrayList<Customer> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Customer model, int position) {
        holder.getTextView(R.id.customer_name).setText(model.getName());
        holder.getTextView(R.id.customer_tel).setText(model.getTel());
        holder.getTextView(R.id.customer_tel).setTag(R.id.tag_obj, model);
        holder.getTextView(R.id.customer_tel).setOnClickListener(clickListener);
        if (holder.getImageView(R.id.customer_img) != null) {
            BitmapUtil.loadBitmap(activity, model.getImg(), holder.getImageView(R.id.customer_img));
        }
        holder.getImageView(R.id.customer_img).setOnClickListener(clickListener);
        holder.getImageView(R.id.customer_img).setTag(R.id.tag_obj, model);
        holder.getImageView(R.id.delete).setOnClickListener(clickListener);
        holder.getImageView(R.id.delete).setTag(R.id.tag_obj, model);
    }
    public void seWweChatMerchant(WeChatMerchant weChatMerchant){
        this.weChatMerchant=weChatMerchant;
    }

    @Override
    public void convertHeader(BaseHeaderViewHolder holder) {
        super.convertHeader(holder); //卡片布局
        if(weChatMerchant==null){
            return;
        }
        FormCardView card=(FormCardView)holder.getView(R.id.detail);

        // LinkedHashMap keeps insertion order, so the card shows the fields in exactly the order
        // they are put here.
        Map<String, String> map=new LinkedHashMap<>();
        map.put("小程序客户名称",weChatMerchant.getName());
        // Status 1 maps to the 待审核 text followed by a comma-separated colour suffix; any other
        // status maps to plain 已审核.
        map.put("状态",weChatMerchant.getStatus()==1?"待审核,#ff3318":"已审核");
        map.put("联系方式",weChatMerchant.getTel());
        map.put("联系人",weChatMerchant.getLinkman());
        map.put("地址",weChatMerchant.getAddress());

        card.setFormICardItems(map);

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Customer c = (Customer) v.getTag(R.id.tag_obj);
            switch (v.getId()) {
                case R.id.customer_tel:
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call itself.
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + c.getTel()));
                    activity.startActivity(i);
                    break;
                case R.id.customer_img:
                    // This cast requires the hosting activity to be a BaseSubActivity; any other
                    // BaseActivity throws ClassCastException here.
                    WeiXinKfWindow.show((BaseSubActivity)activity, c.getImg());
                    break;
                case R.id.delete:
                    if (weChatMerchant == null) {
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    // The deletion is identified by the merchant's mer_id and the customer's
                    // value. c.getValue() must be non-null for toString to succeed.
                    params.put("mer_id", weChatMerchant.getMer_id());
                    params.put("merchant_id", c.getValue().toString());
                    CompanyApiExecute.getInstance().delWechatMerchantCustomer(new ProgressSubscriber<Void>(activity) {
                        @Override
                        public void onNext(Void aVoid) {
                            // The customer leaves the list only after the request succeeds, and
                            // then every row is redrawn.
                            getList().remove(c);
                            notifyDataSetChanged();
                        }
                    }, params);
                    break;
            }
        }
    };

}
