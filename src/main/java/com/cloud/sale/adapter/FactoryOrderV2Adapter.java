/*
 * Shows one factory order per row: factory name, an amount in yuan, and the creation date. The
 * amount follows the same role rule as the commodity rows: boss accounts see the order cost, and
 * others see the order price.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class FactoryOrderV2Adapter extends BaseRecyeViewAdapter<Order> {

    public FactoryOrderV2Adapter(BaseActivity activity, ArrayList<Order> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Order item, int postion) {

        viewHolder.getTextView(R.id.factory_name).setText(item.getFactory_name());
        if(YunXiaoBaoApplication.isBoss()){
            viewHolder.getTextView(R.id.order_price).setText("¥ " + StringFormatUtil.formatDouble(item.getCost()));
        }else{
            viewHolder.getTextView(R.id.order_price).setText("¥ " + StringFormatUtil.formatDouble(item.getPrice()));
        }

        // create_time must be a decimal number string, because Long.parseLong throws
        // NumberFormatException on anything else. The parsed value goes to DateUtil unchanged and
        // is formatted with the sdf_yyyyMMdd pattern.
        viewHolder.getTextView(R.id.order_time).setText(DateUtil.formatDateByFormat(Long.parseLong(item.getCreate_time()), DateUtil.sdf_yyyyMMdd));

    }
}
