/*
 * Shows one factory's account entries as a paged list. The factory, passed under "BEAN", is used
 * both as the request filter and by the adapter. getList asks the server for that factory's
 * entries one page at a time and hands each result or failure to the shared loader. Tapping an
 * entry opens one of two detail screens, depending on the entry's type.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.WanglaizhangFactoryAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Purchase;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WanglaizhangFactoryDetail extends BaseListActivity<Purchase> {

    Factory factory;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        factory = (Factory) savedInstanceState.getSerializable("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    public BaseRecyeViewAdapter<Purchase> getAdapter() {
        if (adapter == null) {
            adapter = new WanglaizhangFactoryAdapter(activity, new ArrayList<Purchase>(), R.layout.item_purchase);
            adapter.setHeaderViewResId(R.layout.header_by_formview);
            ((WanglaizhangFactoryAdapter) adapter).setFactory(factory);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Purchase>() {
                @Override
                public void onItemClick(View view, Purchase purchase) {
                    // A type 1 entry refers to an order. A stub Order holding only the pay id and
                    // the factory value is built to open the factory order detail. Any other type
                    // opens the item detail screen with the entry itself.
                    if (purchase.getType() == 1) {
                        Order order = new Order();
                        order.setId(purchase.getPay_id());
                        order.setFactory(factory.getValue().toString());
                        ActivityUtils.FactoryOrderDeatil(activity, order);
                    } else {
                        ActivityUtils.FactoryWanglaizhangItemDetailActivity(activity, purchase);
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int pageSize, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("listRows", ((Integer) pageSize).toString());
        params.put("firstRow", ((Integer) offset).toString());
        // factory must not be null here. The same factory value is sent with every page, so paging
        // stays within this one factory's entries.
        params.put("factory", factory.getValue().toString());
        FactoryApiExecute.getInstance().getFactoryAccountList(new NoProgressSubscriber<PageList<Purchase>>() {
            @Override
            public void onNext(PageList<Purchase> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                // super runs first so the subscriber's default error handling happens before the
                // loader is told the load failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用详细");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_factory_wanglaizhang_list;
    }
}
