/*
 * Shows a sales summary for the period picked in a QueryTimeView. getOrderCount sends the checked
 * view's tag as time_type to getCountInfo, and handleView fills the profit heading and three cards
 * from the reply. It runs once when the page opens and again on every period change.
 */
package com.cloud.sale.activity.count;

import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.OrderCount;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.FormCardView;
import com.belnovo.customview.QueryTimeView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JiaoYiGaiKuangActivity extends BaseSubActivity {
    @BindView(R.id.order_count_money)
    TextView orderCountMoney;
    @BindView(R.id.order_count_querytime)
    QueryTimeView orderCountQuerytime;
    @BindView(R.id.order_count_card1)
    FormCardView orderCountCard1;
    @BindView(R.id.order_count_card2)
    FormCardView orderCountCard2;
    @BindView(R.id.order_count_card3)
    FormCardView orderCountCard3;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jiaoyigaikuang;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("交易概况");
        orderCountQuerytime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String checkedId) {
                // Each period change starts a new request, and each reply repaints the cards.
                getOrderCount();
            }
        });
        getOrderCount();

    }

    private void getOrderCount(){
        Map<String,String> params = new HashMap<>();
        // The checked view's tag, turned into a string, is the only request parameter. The first
        // call happens during initPageView, so a checked view with a tag must already exist then.
        params.put("time_type",orderCountQuerytime.getCheckedView().getTag().toString());
        // ProgressSubscriber is built with the activity, and no onError override is given, so
        // failures get that subscriber's default handling.
        OrderApiExecute.getInstance().getCountInfo(new ProgressSubscriber<OrderCount>(activity) {
            @Override
            public void onNext(OrderCount orderCount) {
                handleView(orderCount);
            }
        },params);
    }

    private void handleView(OrderCount orderCount) {
        // Profit is the headline figure, formatted by StringFormatUtil with a ¥ prefix.
        orderCountMoney.setText("¥ "+ StringFormatUtil.formatDouble(orderCount.getProfit()));
        // LinkedHashMap iterates in insertion order, so the rows keep the order they are put in,
        // from total sales first to total fees last.
        Map<String, String> map1 = new LinkedHashMap();
        map1.put("总销售额", "¥ "+StringFormatUtil.formatDouble(orderCount.getSell()));
        map1.put("总成本", "¥ "+StringFormatUtil.formatDouble(orderCount.getOrder_cost()));
        map1.put("总欠款", "¥ "+StringFormatUtil.formatDouble(orderCount.getAll_debt()));
        map1.put("总退货", "¥ "+StringFormatUtil.formatDouble(orderCount.getBack()));
        map1.put("总优惠金额", "¥ "+StringFormatUtil.formatDouble(orderCount.getDiscounts()));
        map1.put("总换货差价", "¥ "+StringFormatUtil.formatDouble(orderCount.getChange()));
        map1.put("总报损成本", "¥ "+StringFormatUtil.formatDouble(orderCount.getLog_break()));
        map1.put("总费用",  "¥ "+StringFormatUtil.formatDouble(orderCount.getCost()));
        orderCountCard1.setFormICardItems(map1);

        Map<String, String> map2 = new LinkedHashMap();
        // Counts are joined to their unit suffixes without number formatting; for example, 12
        // kinds of goods shows as "12种".
        map2.put("总商品种类", orderCount.getCommodity()+"种");
        map2.put("总客户数", orderCount.getMerchant()+"人");
        map2.put("总业务员数", orderCount.getStaff()+"人");
        map2.put("总仓库数", orderCount.getWarehouse()+"个");
        orderCountCard2.setFormICardItems(map2);

        Map<String, String> map3 = new LinkedHashMap();
        // The three order totals carry the unit "笔" and fill the last card.
        map3.put("总销售订单数", orderCount.getOrder_sell()+"笔");
        map3.put("总进货订单数", orderCount.getOrder_buy()+"笔");
        map3.put("总退货订单数", orderCount.getOrder_back()+"笔");
        orderCountCard3.setFormICardItems(map3);

    }

}
