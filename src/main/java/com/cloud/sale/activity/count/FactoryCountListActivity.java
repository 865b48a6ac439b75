/*
 * Shows a paged list of factories with their purchase totals and order counts, and opens a
 * factory's order screen when its row is tapped. The base list activity takes its adapter from
 * getAdapter and asks getList for each page by start row and page size. getList passes the reply
 * or the failure to the shared refreshAndLoadUtil. initPageView sets the title and the three
 * column headings, then adds a toolbar button.
 */
package com.cloud.sale.activity.count;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryCountAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactoryCountListActivity extends BaseListActivity<Factory>{

    @Override
    public BaseRecyeViewAdapter<Factory> getAdapter() {
        // The adapter starts with an empty list; rows only appear once a page is handed to
        // refreshAndLoadUtil.loadSuccess.
        adapter = new FactoryCountAdapter(activity,new ArrayList<Factory>(),R.layout.item_tv3);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Factory>() {
            @Override
            public void onItemClick(View v, Factory factory) {
                // Rapid repeat taps are dropped, so one tap cannot open the order screen twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.FactoryOrderListActivity(activity,factory);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> params = new HashMap<>();
        // The map holds only strings, so the paging numbers are sent as text; for example,
        // firstRow 20 and listRows 10 become "20" and "10".
        params.put("listRows",listRows+"");
        params.put("firstRow",firstRow+"");
        FactoryApiExecute.getInstance().countFactoryList(new NoProgressSubscriber<PageList<Factory>>() {
            @Override
            public void onNext(PageList<Factory> factoryPageList) {
                refreshAndLoadUtil.loadSuccess(factoryPageList);
            }
            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, and then the list is told the
                // load failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        },params);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("采购下单");
        setListTitle("厂商名称","进货额","订单数");
        // The button is inflated without a parent and handed to addRightButton, which places it.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_toolbar_btn,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()){
                    return;
                }

            }
        });
        addRightButton(view);
    }

}
