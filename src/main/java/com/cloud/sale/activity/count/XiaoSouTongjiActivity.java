/*
 * Lists sales per commodity under a user-chosen filter, with total sales and, for the boss, total
 * profit in a bottom bar. The filter comes back from the screen opened by the 筛选 button, is stored
 * in shaiXuan, and triggers a refresh. Every page request and the totals request are built from
 * that filter. Tapping a row opens XiaoShouTongjiDetailActivity for that commodity with the same
 * filter.
 */
package com.cloud.sale.activity.count;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XiaoSouTongjiActivity extends BaseListActivity<Commodity> {

    private TextView allPrice;
    private TextView allProfit;
    /**
     * Null until the filter screen returns a result, and replaced on each accepted result.
     */
    private ShaiXuan shaiXuan;

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_commodity, 5);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
            @Override
            public void onItemClick(View view, Commodity commodity) {
                // A repeated tap is ignored so the detail screen is not opened twice.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                // A fresh map holding only the filter is passed on; the detail screen adds its own
                // paging keys and commodity id.
                HashMap<String, String> map = new HashMap<>();
                ParamUtil.handleShaixuanParam(shaiXuan, map);
                ActivityUtils.XiaoShouTongjiDetailActivity(activity, commodity, map);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // A new map for each call keeps page keys from leaking between requests; the same map,
        // paging included, goes to both the list and the totals request.
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", ""+firstRow);
        map.put("listRows", ""+listRows);
        ParamUtil.handleShaixuanParam(shaiXuan, map);
        OrderApiExecute.getInstance().getOrderCommoditySellList(new NoProgressSubscriber<PageList<Commodity>>(){
            @Override
            public void onNext(PageList<Commodity> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
        // Totals are fetched only with the first page, so loading further pages does not request
        // them again.
        if(firstRow == 0){
            CommodityApiExecute.getInstance().getProfit(new NoProgressSubscriber<CountInfo>(){
                @Override
                public void onNext(CountInfo countInfo) {
                    allPrice.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
                    // allProfit is created only for the boss in initPageView, so this check also
                    // keeps it from being used while null.
                    if(YunXiaoBaoApplication.isBoss()) {
                        allProfit.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
                    }
                }
            },map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("销售统计");
        // The profit column and the profit total are both shown only for the boss role.
        if(YunXiaoBaoApplication.isBoss()){
            setListTitle("商品名", "销售", "销售额", "利润");
        }else {
            setListTitle("商品名", "销售", "销售额");
        }
        allPrice = addBottomContent("总销售", R.color.red);
        if(YunXiaoBaoApplication.isBoss()){
            allProfit = addBottomContent("总利润",R.color.green);
        }

        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        view.setText("筛选");
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.tv_green_corner5);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps are ignored; otherwise the filter screen opens with request code
                // 1, which onActivityResult checks, and receives the current filter, null before
                // the first one.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                //跳转筛选界面
                ActivityUtils.ShaixuanActivity(activity,
                        1,
                        shaiXuan);
            }
        });
        addRightButton(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the filter screen replaces shaiXuan; a cancelled one keeps
        // the old filter and list.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //取出筛选条件并重新加载
            shaiXuan = (ShaiXuan) data.getSerializableExtra("BEAN");
            // The new filter is stored before the refresh because getList builds its parameters
            // from shaiXuan.
            refreshAndLoadUtil.refresh();
        }
    }

}
