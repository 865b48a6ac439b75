/*
 * Lists factory orders with one status taken from the intent, filtered further by a ShaiXuan the
 * user picks on a separate screen. The base list class drives paging through getList, which turns
 * the status, the optional factory and the filter into request parameters. A filter result or any
 * DataRefreshEvent (such as those posted by FactoryOrderDeatil) triggers a refresh. Tapping a row
 * opens that order's detail.
 */
package com.cloud.sale.activity.factory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryOrderV2Adapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FactoryOrderListActivity extends BaseListActivity<Order> {

    Factory factory;
    /**
     * Read from the nested "BUNDLE" extra's "INTEGER" value, default 1, and sent unchanged as the
     * "status" parameter.
     */
    int status;
    /**
     * Null until the filter screen returns a result; it is then handed to ParamUtil to add filter
     * parameters to every request.
     */
    private ShaiXuan shaiXuan;

    @Override
    protected boolean initIntent(Bundle bundle) {
        status = bundle.getBundle("BUNDLE").getInt("INTEGER", 1);

        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        // Builds a new adapter on every call rather than reusing one.
        adapter = new FactoryOrderV2Adapter(activity, new ArrayList<Order>(), R.layout.item_factory_order);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, Order item) {
                if (DoubleClickUtil.isDoubleClick()) return;	// 快速点击判断

                ActivityUtils.FactoryOrderDeatil(activity, item);
            }
        });
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("订单列表");
        findViewById(R.id.windowRoot).setBackgroundResource(R.color.white);

        addRightButton(ViewUtil.makeRightButton(activity, "筛选", R.mipmap.ic_rb_shaixuan, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter screen with request code 5 and the current filter, which
                // onActivityResult matches.
                ActivityUtils.ShaixuanActivity(activity, 5, shaiXuan);
            }
        }));
    }


    @Override
    public void getList(final int firstRow, final int listRows) {
        Map<String, String> param = new HashMap<>();
        param.put("firstRow", "" + firstRow);
        param.put("listRows", "" + listRows);
        param.put("status", "" + status);
        // The "factory" parameter is added only when a factory has been set; otherwise orders from
        // all factories are requested.
        if (factory != null) {
            param.put("factory", factory.getValue().toString());
        }
        ParamUtil.handleShaixuanParam(shaiXuan, param);

        FactoryApiExecute.getInstance().getOrderList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> t) {
                refreshAndLoadUtil.loadSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the filter screen, code 5 with RESULT_OK, replaces the
        // filter and reloads from the first page.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            shaiXuan = (ShaiXuan) data.getSerializableExtra("BEAN");
            refreshAndLoadUtil.refresh();
        }
    }

    /**
     * Reloads whenever another screen posts DataRefreshEvent, for example after an order is
     * discarded or confirmed in the detail screen.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }
}
