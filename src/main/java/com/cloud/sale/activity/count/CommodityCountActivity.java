/*
 * Shows a paged list of sales figures per commodity, filtered by a preset period from queryTime, a
 * custom range from chooseTime and an optional ShaiXuan bean returned by a filter screen. Any
 * change to these filters calls refresh on the inherited refreshAndLoadUtil, which leads to
 * getList with paging bounds. getList requests the page. For the first page only, it also requests
 * the totals shown in the bottom bar. The profit column and the profit total exist only when
 * YunXiaoBaoApplication.isBoss() is true, so allProfit stays null for other users.
 */
package com.cloud.sale.activity.count;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommodityCountActivity extends BaseListActivity<Commodity> {
    @BindView(R.id.queryTime)
    QueryTimeView queryTime;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    private TextView allPrice, allProfit;
    /**
     * Filter criteria from the filter screen. It is null until that screen returns OK, and it is
     * handed to that screen each time it opens.
     */
    private ShaiXuan shaiXuan;

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // The adapter is stored in the inherited adapter field as well as returned, so the base
        // list and this class share one instance.
        adapter = new CommodityAdapter(activity, new ArrayList<>(), R.layout
                .item_commodity, 4);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        // The checked time option's tag becomes time_type. An option without a tag sends no
        // time_type, leaving only the chooseTime range and the ShaiXuan filter.
        if (queryTime.getCheckedView().getTag() != null) {
            map.put("time_type", queryTime.getCheckedView().getTag().toString());
        }
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);
        ParamUtil.handleShaixuanParam(shaiXuan,map);
        // A page result goes to loadSuccess. On failure, the subscriber's own error handling runs
        // first, then loadFailer tells the list helper that the load ended.
        OrderApiExecute.getInstance().getOrderCommoditySellList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> commodityPageList) {
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
        // Totals depend on the filters, not on the page, so they are fetched only when firstRow is
        // 0. For example, a load-more with listRows 20 starts at firstRow 20 and skips this call.
        // The same map, paging keys included, is sent.
        if(firstRow==0) {
            CommodityApiExecute.getInstance().getProfit(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    allPrice.setText("¥ "+ StringFormatUtil.formatDouble(countInfo.getAll_price()));
                    // allProfit was created in initPageView only for a boss, so the same check
                    // here keeps setText off a null view.
                    if(YunXiaoBaoApplication.isBoss()) {
                        allProfit.setText("¥ "+ StringFormatUtil.formatDouble(countInfo.getProfit()));
                    }
                }
            }, map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("商品查询");
        // The header columns must match the adapter's rows: a boss sees four columns including
        // profit, other users see three.
        if(YunXiaoBaoApplication.isBoss()) {
            setListTitle("名称", "销售量", "销售额", "利润");
        }else {
            setListTitle("名称", "销售量", "销售额");
        }
        // addBottomContent returns the TextView that the totals request in getList later fills.
        allPrice=addBottomContent("总销售", R.color.red);
        if(YunXiaoBaoApplication.isBoss()){
            allProfit=addBottomContent("总利润",R.color.green);
        }
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String type) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
        TextView shaixuan = (TextView) LayoutInflater.from(activity).inflate((R.layout
                .toolbar_rightbtextview), null);
        shaixuan.setText("筛选");
        shaixuan.setTextColor(getResources().getColor(R.color.white));
        shaixuan.setBackgroundResource(R.drawable.tv_primary_corner5);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so the filter screen is not opened twice.
                if (DoubleClickUtil.isDoubleClick()) return;
                // Request code 2 must match the check in onActivityResult. The current shaiXuan is
                // passed so the screen receives the existing criteria.
                ActivityUtils.ShaixuanActivity(activity,2,shaiXuan);
            }
        });
        addRightButton(shaixuan);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2 replaces the filter and reloads. A cancelled filter
        // screen leaves shaiXuan and the list unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            shaiXuan=(ShaiXuan)data.getSerializableExtra("BEAN");
            refreshAndLoadUtil.refresh();
        }
    }
    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_count;
    }
}
