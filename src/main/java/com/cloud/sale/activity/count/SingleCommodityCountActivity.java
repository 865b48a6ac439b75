/*
 * Shows order lists for one commodity in two tabs, customers and staff, each a
 * CommodityOrderListFragment created with type 1 or 2. The commodity comes from the intent's
 * "BEAN" extra or from a picker started with request code 100. Each new commodity is passed to
 * both fragments, and the totals are reloaded through getCountInfo. A date-range change reloads
 * the totals and forwards the range to both fragments. The fragments report their row counts
 * through CommodityOrderListCountEvent; the counts are stored per type and shown for the selected
 * tab by refreshCount.
 */
package com.cloud.sale.activity.count;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.event.CommodityOrderListCountEvent;
import com.cloud.sale.util.ParamUtil;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SingleCommodityCountActivity extends TabLayoutActivity {


    /**
     * Element 0 holds the label and element 1 holds the value, as refreshCount uses them.
     */
    private TextView[] sellTotalNum;
    private TextView allPrice;
    /**
     * Created only for the boss role; it is null otherwise.
     */
    private TextView allProfit;
    private TextView sellNum;

    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.bottom1)
    LinearLayout bottom1;
    private Commodity commodity;
    /**
     * The latest counts reported for the customer list (type 1) and the staff list (type 2), kept
     * so that switching tabs can show a count without a new request.
     */
    private int list1Count;
    private int list2Count;


    @Override
    protected boolean initIntent(Bundle data) {
        // The commodity may be null; getCountInfo then sends no commodity parameter.
        commodity = (Commodity) data.getSerializable("BEAN");
        return super.initIntent(data);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"客户", "业务员"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> fragments = new ArrayList<>();
        // Types 1 and 2 match the event types handled in onEvent and follow the tab order of
        // getTitles.
        fragments.add(CommodityOrderListFragment.getInsatnce(1));
        fragments.add(CommodityOrderListFragment.getInsatnce(2));
        return fragments;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("单品统计");

        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        textView.setText("筛选");
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.tv_green_corner5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isDoubleClick()) return;
                // Request code 100 is the one onActivityResult checks before it takes the chosen
                // commodity.
                ActivityUtils.ChooseCommodityActivityForResult(activity, 6, 100);
            }
        });
        addRightButton(textView);

        for (BaseV4Fragment fragment : fragments) {
            // The cast relies on getFragemnts building only CommodityOrderListFragment instances.
            CommodityOrderListFragment fragment1 = (CommodityOrderListFragment) fragment;
            fragment1.setCommodity(commodity);
        }

        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                getCountInfo();
                for (BaseV4Fragment fragment : fragments) {
                    CommodityOrderListFragment fragment1 = (CommodityOrderListFragment) fragment;
                    fragment1.changeTimeChange(chooseTime);
                }
            }
        });

        // The customer/staff count and total sales go in the first bottom bar. Quantity and profit
        // go in bottom1.
        sellTotalNum = addBottomContentNeedReturnTitle("客户数", R.color.text_333, bottom);
        allPrice = addBottomContent("总销售", R.color.red);
        sellNum = addBottomContent("总销量", R.color.text_333, bottom1);
        if (YunXiaoBaoApplication.isBoss()) {
            allProfit = addBottomContent("总利润", R.color.green, bottom1);
        }
        getCountInfo();
    }

    @Subscribe
    public void onEvent(CommodityOrderListCountEvent event) {
        // Events with any other type are ignored.
        if (event.type == 1) {
            list1Count = event.sum;
            refreshCount();
        } else if (event.type == 2) {
            list2Count = event.sum;
            refreshCount();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Switching tabs only swaps the label and the stored count; nothing is reloaded.
        refreshCount();
    }

    /**
     * For example, with tab 0 selected and list1Count 12, the bar reads "客户数: " and "12家". With
     * tab 1 selected and list2Count 3, it reads "业务员数: " and "3个".
     */
    private void refreshCount() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            sellTotalNum[0].setText("客户数: ");
            sellTotalNum[1].setText(list1Count + "家");
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            sellTotalNum[0].setText("业务员数: ");
            sellTotalNum[1].setText(list2Count + "个");
        }
    }

    private void getCountInfo() {
        Map<String, String> params = new HashMap<>();
        ParamUtil.handleChooseTimeViewParam(chooseTime, params);
        if (commodity != null)
            params.put("commodity", commodity.getValue().toString());
        CommodityApiExecute.getInstance().getProfit(
                new NoProgressSubscriber<CountInfo>() {
                    @Override
                    public void onNext(CountInfo countInfo) {
                        // allProfit is written only under the same isBoss check that created it.
                        sellNum.setText(countInfo.getCommodityNumStr());
                        allPrice.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
                        if (YunXiaoBaoApplication.isBoss()) {
                            allProfit.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
                        }
                    }
                }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes leave the current commodity unchanged. With
        // RESULT_OK, data is expected to carry a "BEAN" extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            commodity = (Commodity) data.getSerializableExtra("BEAN");
            for (BaseV4Fragment fragment : fragments) {
                CommodityOrderListFragment fragment1 = (CommodityOrderListFragment) fragment;
                fragment1.setCommodity(commodity);
            }

            getCountInfo();
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_single_count;
    }
}
