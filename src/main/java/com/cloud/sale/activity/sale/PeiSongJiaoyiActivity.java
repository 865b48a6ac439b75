/*
 * Lists delivery orders for one customer, passed as "BEAN", whose transport_id is the logged-in
 * user's id. Tapping an order loads the commodities to send from the user's first warehouse. Each
 * commodity is prepared for billing, and then SellBillActivityV2 opens with type 21, the customer
 * and the tapped order.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.PeiSongOrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ILiveLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeiSongJiaoyiActivity extends BaseListActivity<Order> {

    /**
     * Must be non-null: getList and the item click both call customer.getValue() without a check.
     */
    Customer customer;

    @Override
    protected boolean initIntent(Bundle extras) {
        customer = (Customer) extras.getSerializable("BEAN");
        return super.initIntent(extras);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        // A new adapter and click listener are created on every call and stored in the adapter
        // field.
        adapter = new PeiSongOrderAdapter(activity, new ArrayList<Order>(),R.layout.item_order_peisong);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View v, final Order data) {
                if(DoubleClickUtil.isDoubleClick())
                    return;
                // With no warehouse the tap ends at an error toast before any request; otherwise
                // only the first warehouse's id is sent.
                if(CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse())){
                    ToastUtils.showErrorToast("没有可用仓库");
                    return;
                }
                Map<String,String> stringStringMap = new HashMap<String,String>();
                stringStringMap.put("order_id",data.getId());
                stringStringMap.put("warehouse_id",YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
                stringStringMap.put("staff_id",YunXiaoBaoApplication.getUser_2().getId());
                stringStringMap.put("merchant_id",customer.getValue().toString());

                OrderApiExecute.getInstance().getSendCommoditys(new ProgressSubscriber<PageList<Commodity>>(activity) {
                    @Override
                    public void onNext(PageList<Commodity> returnGoodsVo) {
                        // Logs the page's sell_min under the tag 负库存销售 before the items are
                        // prepared.
                        ILiveLog.d("负库存销售", "type=21  sell_min=" + returnGoodsVo.getSell_min());
                        // Each commodity goes through both handleUintByCommodity calls first, so
                        // setPrice_back copies the price as it stands after them; isCreateBack is
                        // then set and setSell_price runs last.
                        for (Commodity commodity : returnGoodsVo.getInfo()) {
                            commodity.handleUintByCommodity("", true);
                            commodity.handleUintByCommodity("5");
                            commodity.setPrice_back(commodity.getPrice());//返回商品价格
                            commodity.isCreateBack = true;
                            commodity.setSell_price();
                        }
                        // The same info list that was just prepared is passed on with the
                        // customer, the tapped order and type 21.
                        ActivityUtils.SellBillActivityV2(activity, returnGoodsVo.getInfo(), null, 21, customer,data,null);
                    }
                }, stringStringMap);
            }
        });

        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> paramsMap=new HashMap<String,String>();
        paramsMap.put("firstRow",firstRow+"");
        paramsMap.put("listRows",listRows+"");
        // Results are limited to this customer and to orders whose transport_id is the current
        // user's id.
        paramsMap.put("merchant_id",customer.getValue().toString());
        paramsMap.put("transport_id",YunXiaoBaoApplication.getUser_2().getId());
        OrderApiExecute.getInstance().getSendList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure reaches loadFailer after the subscriber's own error handling in
                // super.onError.
                refreshAndLoadUtil.loadFailer();
            }

            @Override
            public void onNext(PageList<Order> model) {
                refreshAndLoadUtil.loadSuccess(model);
            }
        }, paramsMap);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("配送交易");
    }
}
