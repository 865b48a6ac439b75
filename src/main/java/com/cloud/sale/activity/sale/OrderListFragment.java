/*
 * Shows a paged list of orders for one status and the current staff member, with a date-range
 * picker and a running total at the bottom. getList builds one parameter map and sends it to the
 * list request, and on the first page only also to getSum for the total. A change to the date
 * range and any DataRefreshEvent both trigger a refresh through refreshAndLoadUtil. Tapping an
 * order opens its detail screen with the value 4, after a double-tap guard.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.RunSaleOrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Sum;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseListFragment<Order> {
    private int status;
    private TextView total;


    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;

    /**
     * status is set directly on the new instance and is not read from the fragment arguments.
     */
    public static OrderListFragment getInsatnce(int status) {
        OrderListFragment instance = new OrderListFragment();
        instance.status = status;
        return instance;
    }

    @Override
    protected BaseRecyeViewAdapter<Order> getAdapter() {
        adapter = new RunSaleOrderAdapter(activity, new ArrayList<Order>(), R.layout.item_runslae_order);
        isVisible = true;
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, Order order) {

                // A second tap that DoubleClickUtil flags as a double click is ignored, so the
                // detail screen opens once.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.OrderDetailActivity(activity, order, 4);
            }
        });
        return adapter;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void getList(int pageNum, int pageCount) {
        Map<String, String> params = new HashMap<>();
        // pageNum and pageCount are sent as the firstRow and listRows values exactly as received.
        params.put("firstRow", "" + pageNum);
        params.put("listRows", "" + pageCount);
        params.put("status", "" + status);
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        // Date-range values are added to the same map that the total request reuses, so the total
        // covers the same filter as the list.
        ParamUtil.handleChooseTimeViewParam(chooseTime, params);
        OrderApiExecute.getInstance().getList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> orderPageList) {
                refreshAndLoadUtil.loadSuccess(orderPageList);
            }

            @Override
            public void onError(Throwable e) {
                // Reports failure to refreshAndLoadUtil so it can end the loading state after the
                // default error handling.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

        // Page 0 marks a fresh load, so the total is fetched only then and not for every later
        // page.
        if (pageNum == 0) {
            OrderApiExecute.getInstance().getSum(new NoProgressSubscriber<Sum>() {
                @Override
                public void onNext(Sum sum) {
                    total.setText("¥ " + StringFormatUtil.formatDouble(sum.getSum()));
                }
            }, params);
        }

    }

    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent) {
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        // total is created here and written by getList, so this setup must run before the first
        // load result arrives.
        total = addBottomContent("总计", R.color.red);
        // Picking a new date range reloads from the first page, which also refreshes the total.
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
    }
}
