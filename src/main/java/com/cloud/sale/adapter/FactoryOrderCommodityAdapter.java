/*
 * Binds each commodity of a factory order to a list row: image, name with an optional taste
 * suffix, quantity, remark, sell type and price lines. Which price the row shows depends on the
 * role: YunXiaoBaoApplication.isBoss() picks cost figures, and anyone else sees sale prices. The
 * adapter is also the click listener for every row image. Each image carries its Commodity in the
 * tag_obj tag, so one shared onClick can find the item it belongs to.
 */
package com.cloud.sale.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class FactoryOrderCommodityAdapter extends BaseRecyeViewAdapter<Commodity> implements View.OnClickListener{

    public FactoryOrderCommodityAdapter(BaseActivity activity, ArrayList<Commodity> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Commodity item, int postion) {

        BitmapUtil.loadBitmap(activity, item.getImg(), viewHolder.getImageView(R.id.commodity_iv));
        // The taste name is added in parentheses only when it is non-empty, so a commodity with no
        // taste shows just its name instead of a trailing "()".
        viewHolder.getTextView(R.id.commodity_name).setText(item.getName()+(TextUtils.isEmpty(item.getTaste_name())?"":"("+item.getTaste_name()+")"));
        // The same adapter instance listens on every row. The tag set on the next line is what
        // tells onClick which commodity was tapped.
        viewHolder.getImageView(R.id.commodity_iv).setOnClickListener(FactoryOrderCommodityAdapter.this);
        // The tag is written again on every bind, so a recycled image view always points at the
        // commodity now shown in that row, not the one it showed before.
        viewHolder.getImageView(R.id.commodity_iv).setTag(R.id.tag_obj, item);
        viewHolder.getTextView(R.id.commodity_count).setText(item.getCountStr());

        viewHolder.getTextView(R.id.commodity_count).setText("数量:"+item.getCountStr());

        // "无" (none) is shown when the remark is empty. The remark_ll block is also hidden further
        // down in that case.
        viewHolder.getTextView(R.id.remark_tv).setText(TextUtils.isEmpty(item.getRemark())?"无":item.getRemark());

        item.showSellType(activity, viewHolder.getTextView(R.id.sell_type));

        // This RichTextUtil call runs after the two plain setText calls above, so its formatted
        // "数量" (quantity) text is what the count view finally displays.
        RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_count),"数量",""+item.getCountStr()),viewHolder.getTextView(R.id.commodity_count));
        // Boss accounts see the large-unit cost price and the total cost. Everyone else sees the
        // large-unit sale price and the total sale amount. All four lines use the same
        // commodity_count format template with a label and a "¥ " value.
        if(YunXiaoBaoApplication.isBoss()){
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_count),"大单位成本价","¥ "+item.getCost()),viewHolder.getTextView(R.id.commodity_price));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_count),"总额","¥ "+item.getAll_cost()),viewHolder.getTextView(R.id.commodity_total_price));

        }else{
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_count),"大单位售价","¥ "+item.getPrice()),viewHolder.getTextView(R.id.commodity_price));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_count),"总额","¥ "+item.getAll_price()),viewHolder.getTextView(R.id.commodity_total_price));
        }

        // Both branches set visibility explicitly. A recycled row therefore never keeps the remark
        // block that an earlier item had.
        if(!TextUtils.isEmpty(item.getRemark())){
            viewHolder.getView(R.id.remark_ll).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.remark_ll).setVisibility(View.GONE);
        }
        // Rows whose is_exist value converts to true get a white background. All others get the
        // tinted color, which sets them apart in the list.
        if(CoverUtil.coverInt2Boolean(item.getIs_exist())) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#D6F0E3"));
        }

    }


    @Override
    public void onClick(View view) {
        // The tag is read before the switch. It is only filled in for commodity_iv, the one view
        // this listener is attached to.
        Commodity item = (Commodity)view.getTag(R.id.tag_obj);
        switch (view.getId()){

            case R.id.commodity_iv: //商品主图
                // Passes the commodity's image to WeiXinKfWindow for display over the current
                // activity.
                WeiXinKfWindow.show(activity, item.getImg());
                break;

        }
    }
}
