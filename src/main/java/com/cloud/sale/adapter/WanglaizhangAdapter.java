/*
 * Binds Wanglaizhang rows with an image, a name, a date and one money figure chosen by the type
 * passed at construction. Tapping the image opens it in WeiXinKfWindow. The image view carries its
 * model in the R.id.tag_obj tag, so one shared listener can tell which row was tapped.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class WanglaizhangAdapter extends BaseRecyeViewAdapter<Wanglaizhang> {

    /**
     * Chooses the amount each row shows: 1 shows getMoney labelled 预付款, 2 shows getDebt labelled
     * 欠款, and 3 shows getOrder_money labelled 订货款. With any other value the money view is never
     * set and keeps whatever a recycled view last showed.
     */
    private final int type;

    public WanglaizhangAdapter(BaseActivity activity, ArrayList<Wanglaizhang> list, int getLayout, int type) {
        super(activity, list, getLayout);
        this.type = type;
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Wanglaizhang wanglaizhang, int position) {
        BitmapUtil.loadBitmap(activity, wanglaizhang.getImg(), holder.getImageView(R.id.wanglaizhang_iv));
        holder.getImageView(R.id.wanglaizhang_iv).setOnClickListener(clickListener);
        holder.getImageView(R.id.wanglaizhang_iv).setTag(R.id.tag_obj,wanglaizhang);
        holder.getTextView(R.id.wanglaizhang_name).setText(wanglaizhang.getName());
        holder.getTextView(R.id.wanglaizhang_time).setText(DateUtil.formatDate(wanglaizhang.getCreate_time()));
        if (type == 1) {
            // getString already fills the money_with_name placeholders with the label and the
            // amount, so String.format receives a completed string and no further arguments.
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.money_with_name, "预付款", wanglaizhang.getMoney())), holder.getTextView(R.id.wanglaizhang_money));
        } else if (type == 2) {
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.money_with_name, "欠款", wanglaizhang.getDebt())), holder.getTextView(R.id.wanglaizhang_money));
        } else if (type == 3) {
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.money_with_name, "订货款", wanglaizhang.getOrder_money())), holder.getTextView(R.id.wanglaizhang_money));
        }
    }


    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the model stored on the image view in convert and passes its image to the
            // window.
            Wanglaizhang wanglaizhang= (Wanglaizhang) v.getTag(R.id.tag_obj);
            WeiXinKfWindow.show(activity,wanglaizhang.getImg());
        }
    };

}
