/*
 * Lists a factory's commodities for import. Tapping choose_all marks the item and sends one import
 * request with the current importType; tapping the image opens it in WeiXinKfWindow. isChecked
 * both selects the icon and blocks a second import of the same item. setImportType must be called
 * before any click, or the default 0 is sent.
 */
package com.cloud.sale.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactoryCommodityAdapter extends BaseRecyeViewAdapter<Commodity> implements View.OnClickListener {

    /**
     * Sent as the "type" request parameter and stays 0 until setImportType is called.
     */
    private int importType;

    public FactoryCommodityAdapter(BaseActivity act, ArrayList<Commodity> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Commodity commodity, int position) {
        BitmapUtil.loadBitmap(activity,commodity.getImg(),holder.getImageView(R.id.commodity_iv));
        // The taste is appended in parentheses only when non-empty. Name "Cola" with taste "Lemon"
        // gives "Cola(Lemon)"; an empty taste gives just "Cola".
        holder.getTextView(R.id.commodity_name).setText(
                commodity.getName() + (
                        TextUtils.isEmpty(commodity.getTaste_name())?"":
                                ("("+commodity.getTaste_name()+")")));
        holder.getImageView(R.id.commodity_iv).setOnClickListener(this);
        holder.getImageView(R.id.commodity_iv).setTag(R.id.tag_obj,commodity);
        holder.getImageView(R.id.choose_all).setOnClickListener(this);
        holder.getImageView(R.id.choose_all).setTag(R.id.tag_obj,commodity);
        holder.getTextView(R.id.commodity_size).setText("规格: "+ commodity.getSize());
        // commodity_sell is filled with the price, then its "标准售价" label is replaced with "大单位售价"
        // before rich-text rendering.
        RichTextUtil.setText(
                    String.format(activity.getResources().getString(R.string.commodity_sell,commodity.getPrice()).replace("标准售价","大单位售价"))
                    ,holder.getTextView(R.id.commodity_value));
        if(commodity.isChecked)
            holder.getImageView(R.id.choose_all).setImageResource(R.mipmap.ic_xuanze_orange);
        else
            holder.getImageView(R.id.choose_all).setImageResource(R.mipmap.ic_weixuanze);

    }

    public void setImportType(int importType) {
        this.importType = importType;
    }

    @Override
    public void onClick(View view) {
        final Commodity commodity = (Commodity) view.getTag(R.id.tag_obj);
        if (view.getId()==R.id.choose_all){

            // An item that is already checked, because it was imported or its request is still
            // running, cannot be sent again or unchecked from here.
            if(commodity.isChecked)
                return;
            // The check is set before the request so the icon updates at once. onError reverts it
            // so the user can retry, and onNext keeps it.
            commodity.isChecked = true;
            notifyDataSetChanged();

            Map<String,String> map = new HashMap<>();
            map.put("type",""+importType);
            map.put("id",commodity.getValue().toString());
            FactoryApiExecute.getInstance().importCommodities(new ProgressSubscriber<Object>(activity,view) {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    commodity.isChecked = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onNext(Object o) {

                }
            },map);



        }else if (view.getId()==R.id.commodity_iv){
            // Only the two ids bound in convert are handled.
            WeiXinKfWindow.show(activity,commodity.getImg());
        }
    }

}
