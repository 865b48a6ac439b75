/*
 * Shows the detail of one factory order: a form card with the order's fields above a paged list of
 * its commodities. initIntent takes the Order from the "BEAN" extra, and initPageView fetches the
 * full order by id and fills the card. The base list calls getList for each page and passes the
 * result to refreshAndLoadUtil. Both requests use order.getId(), so the intent must supply the
 * order first.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryOrderCommodityAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.FormCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FactoryOrderDeatil extends BaseListActivity<Commodity> {

    @BindView(R.id.factory_detail)
    FormCardView factoryDetail;

    Order order;

    @Override
    protected boolean initIntent(Bundle bundle) {
        order = (Order) bundle.getSerializable("BEAN");
        // Returns false when the "BEAN" extra is missing and only calls super when it is present,
        // so order is non-null in the later methods.
        return order == null ? false : super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_factory_order_detail;
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // The adapter starts with an empty list, and rows arrive through loadSuccess. The
        // three-column item layout matches the three headers set in initPageView.
        adapter = new FactoryOrderCommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_tv3);
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("订单详情");
        setListTitle("商品名称", "数量", "赠品数量");
        Map<String, String> map = new HashMap<>();
        map.put("id", order.getId());
        FactoryApiExecute.getInstance().getOrderContent(new NoProgressSubscriber<Order>() {
            @Override
            public void onNext(Order o) {
                handleCardView(o);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * The parameter shadows the field, so the card shows the order returned by the server, not the
     * one from the intent.
     */
    private void handleCardView(Order order) {
        // A LinkedHashMap keeps insertion order, so the card rows appear in exactly the order they
        // are put below.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("厂家名称", order.getFactory_name());
        // The amount gets a yuan sign before the formatDouble result.
        map.put("金额", "¥ " + StringFormatUtil.formatDouble(order.getPrice()));
        map.put("状态", "");
        map.put("下单日期", DateUtil.formatDateByFormat(order.getCreate_time(), DateUtil.sdf_yyyyMMdd));
        map.put("发货日期", DateUtil.formatDateByFormat(order.getSend_time(), DateUtil.sdf_yyyyMMdd));
        map.put("收货日期", DateUtil.formatDateByFormat(order.getGet_time(), DateUtil.sdf_yyyyMMdd));
        map.put("物流电话","");
        factoryDetail.setFormICardItems(map);
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        // Paging values are sent as decimal strings, for example firstRow 0 and listRows 20 become
        // "0" and "20".
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        map.put("order_id", order.getId() + "");
        FactoryApiExecute.getInstance().getCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> o) {
                refreshAndLoadUtil.loadSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure loadFailer is called after the default error handling, so the refresh
                // or load state still ends.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }
}
