/*
 * Shows a paged list of factory orders, filtered to fixed status values and fetched through
 * FactoryApiExecute, and opens an order's detail screen when it is tapped. The base list class
 * drives paging by calling getList with a start and limit, and each result or failure goes to
 * refreshAndLoadUtil. A tap also requests that order's commodity list, keyed by its id. A
 * DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.manager;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryOrderV2Adapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ChooseFactoryOrderActivity extends BaseListActivity<Order> {
    /**
     * Defaults to 10 when the intent has no "INTEGER" extra; it is passed unchanged to the detail
     * screen and compared with 10 in the commodity callback.
     */
    int type;
    /**
     * Null when the bundle has no "BEAN" extra, since getSerializable returns null for a missing
     * key.
     */
    private Warehouse warehouse;

    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER", 10);
        warehouse = (Warehouse) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        adapter = new FactoryOrderV2Adapter(activity, new ArrayList<Order>(), R.layout.item_factory_order);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, final Order order) {
                // Rapid repeat taps are dropped so the detail screen is not opened twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // The detail screen opens before the commodity request is sent, so the request
                // runs regardless of what the detail screen does.
                ActivityUtils.FactoryOrderDeatil(activity, order, type, warehouse);
                Map<String, String> pramMap = new HashMap<>();
                // The id is turned into a string because every request parameter is a string.
                pramMap.put("order_id", "" + order.getId());
                FactoryApiExecute.getInstance().getCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> commodityList) {
                        if (type == 10) {
                            ArrayList<Commodity> commodityArrayList = new ArrayList<>();
                            for (Commodity commodity : commodityList.getInfo()) {
                                Commodity putIntoCommodity = commodity.createNewCommodity();
                                putIntoCommodity.setBig_unit(commodity.getBig_unit());
                                putIntoCommodity.setCentre_unit(commodity.getCentre_unit());
                                putIntoCommodity.setLittle_unit(commodity.getLittle_unit());
                                commodityArrayList.add(commodity);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, pramMap);
            }
        });

        return adapter;
    }

    @Override
    public void getList(int start, int limit) {
        Map<String, String> params = new HashMap<>();
        // Start and limit come from the base class's paging and are sent as strings.
        params.put("firstRow", "" + start);
        params.put("listRows", "" + limit);
        // Fixed filters: only orders matching both status 6 and into_status 2 are requested.
        params.put("status", "" + 6);
        params.put("into_status", "" + 2);
        FactoryApiExecute.getInstance().getOrderList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> orderPageList) {
                // The loaded page is passed to refreshAndLoadUtil, the same helper used for
                // failures and event refreshes.
                refreshAndLoadUtil.loadSuccess(orderPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reporting the failure lets refreshAndLoadUtil end its loading state.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

    }

    @Override
    protected void initPageView() {
        // The base setup runs first so that windowRoot exists before it is looked up.
        super.initPageView();

        findViewById(com.cloud.sale.R.id.windowRoot).setBackgroundResource(R.color.white);
        setTitle("订单列表");

    }

    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent) {
        // Reloads the list through the same helper that handles paging.
        refreshAndLoadUtil.refresh();
    }

}
