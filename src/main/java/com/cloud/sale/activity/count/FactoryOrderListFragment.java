/*
 * Lists one page of orders at a time for a single factory and a single order stage. getInsatnce
 * stores the stage and the factory id on the new instance. getList sends both, together with the
 * paging values, to FactoryApiExecute.getOrderList. A tap on a row opens that order's detail
 * screen.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryOrderAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactoryOrderListFragment extends BaseListFragment<Order> {

    private int step;
    private String factoryId;

    /**
     * These values are sent as the "step" request parameter, and FactoryOrderListActivity uses
     * them in this order for its four tabs.
     */
    public static final int step_yitijiao = 1;
    public static final int step_yijiedan = 2;
    public static final int step_yifahuo = 3;
    public static final int step_yiwancheng = 4;

    /**
     * The stage and the factory id are written straight into fields of the new instance rather
     * than into the fragment's arguments bundle.
     */
    public static FactoryOrderListFragment getInsatnce(int step,String factoryId) {
        FactoryOrderListFragment fragment = new FactoryOrderListFragment();
        fragment.step = step;
        fragment.factoryId = factoryId;
        return fragment;
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        adapter = new FactoryOrderAdapter(activity,new ArrayList<Order>(),R.layout.item_tv3);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View v, Order order) {
                // Rapid repeat taps are dropped, so the detail screen opens only once.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.FactoryOrderDeatil(activity,order);
            }
        });
        // The base class's isVisible flag is set when the adapter is created.
        isVisible = true;
        return adapter;
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        // These are the three column headings shown above the rows.
        setListTitle("厂商名称","进货额","日期");
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> params = new HashMap<>();
        params.put("firstRow",firstRow+"");
        params.put("listRows",listRows+"");
        params.put("step",step+"");
        // HashMap accepts null values, so a null factoryId is put into the request map unchanged.
        params.put("factory",factoryId);
        FactoryApiExecute.getInstance().getOrderList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> orderPageList) {
                // Qualified access reaches the fragment's refreshAndLoadUtil from inside the
                // anonymous subscriber.
                FactoryOrderListFragment.this.refreshAndLoadUtil.loadSuccess(orderPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FactoryOrderListFragment.this.refreshAndLoadUtil.loadFailer();
            }
        },params);
    }
}
