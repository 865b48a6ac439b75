/*
 * Lists the orders that getOweList returns for the customer passed in the bundle. Tapping an order
 * fetches its commodities with getOweCommoditys, prepares each one, and opens the sale bill screen
 * with them. The customer set in initIntent is used by both getList and the click handler, so it
 * must be present before either runs.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.HuanHuoOrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ILiveLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HuanHuoJiaoyiActivity extends BaseListActivity<Order> {

    Customer customer;

    @Override
    protected boolean initIntent(Bundle bundle) {
        customer = (Customer) bundle.getSerializable("BEAN");

        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        // Builds a new adapter and click listener on every call.
        adapter = new HuanHuoOrderAdapter(activity, new ArrayList<Order>(), R.layout.item_order_huanhuo);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, final Order data) {
                if (DoubleClickUtil.isDoubleClick()) {//避免快速点击
                    return;
                }
                // The request uses warehouse get(0), so an empty warehouse list is caught here
                // before indexing.
                if (CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse())) {
                    ToastUtils.showErrorToast("没有可用仓库");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("order_id", data.getId());
                // The first warehouse of the user is always used.
                map.put("warehouse_id", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
                map.put("merchant_id", customer.getValue().toString());
                map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());

                OrderApiExecute.getInstance().getOweCommoditys(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> commodityList) {
                        ILiveLog.d("负库存销售", "type=20" + "  sell_min=" + commodityList.getSell_min());
                        // For each commodity, units are prepared twice (first "" with true, then
                        // "6"), it is flagged isCreateBack, and price_back is copied from price
                        // before setSell_price runs, so price_back holds the price as returned.
                        for (Commodity commodity : commodityList.getInfo()) {
                            commodity.handleUintByCommodity("", true);
                            commodity.handleUintByCommodity("6");
                            commodity.isCreateBack = true;
                            commodity.setPrice_back(commodity.getPrice());
                            commodity.setSell_price();
                        }
                        // Passes the prepared list, the literal 20, the customer and the tapped
                        // order to the bill screen.
                        ActivityUtils.SellBillActivityV2(activity, commodityList.getInfo(), null, 20, customer, data, null);

                    }

                }, map);

            }

        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // customer must be non-null here.
        map.put("merchant_id", customer.getValue().toString());
        OrderApiExecute.getInstance().getOweList(new NoProgressSubscriber<PageList<Order>>() {

            @Override
            public void onNext(PageList<Order> commodityPageList) {
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("还货交易");
    }


}
