/*
 * Shows the commodities one customer bought, using the customer and time-filter map passed in the
 * launch extras under "BEAN" and "MAP". Each load adds paging and merchant_id to that map and
 * passes it to getMerchantSellCommodityInfo, feeding the result or failure to the list helper.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CustomerCountDetailAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerCountDetailAcitivity extends BaseListActivity<Commodity> {

    Customer customer;
    /**
     * Time filters from the customer list. It may be null when no map was passed.
     */
    HashMap<String,String> map;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Returns false when no customer was passed, because getList calls customer.getId()
        // without a null check.
        customer = (Customer) bundle.getSerializable("BEAN");
        map = (HashMap<String, String>) bundle.getSerializable("MAP");
        if (customer == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        adapter = new CustomerCountDetailAdapter(activity, new ArrayList<>(), R.layout
                .item_customer_count_detail);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // Without a passed map, only paging and merchant_id are sent, so the detail is not limited
        // to a period.
        if (map == null) {
            map = new HashMap<>();
        }
        // The same map is reused on every load, and put overwrites the paging keys, so a later
        // page only replaces the firstRow and listRows values.
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        map.put("merchant_id",customer.getId());
        OrderApiExecute.getInstance().getMerchantSellCommodityInfo(new NoProgressSubscriber<PageList<Commodity>>() {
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

    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
    }
}
