/*
 * Lists sales of one commodity over a date range, broken down by customer when type is 1 or by
 * salesperson when type is 2. The host passes the commodity through setCommodity and the date
 * picker through changeTimeChange. Each of these reloads only after the list helper exists, and
 * otherwise just stores the value for the next load. After each successful page load, the fragment
 * posts a CommodityOrderListCountEvent on the default EventBus carrying its type and the page's
 * sum, so subscribers can tell which breakdown the total belongs to.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter_DPTJ;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.event.CommodityOrderListCountEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.choosetime.ChooseTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommodityOrderListFragment extends BaseListFragment<Commodity> {
    private int type;
    private Commodity commodity;
    private ChooseTimeView chooseTime;

    /**
     * The type is written straight into the field. Any value other than 1 or 2 makes getList send
     * no request at all.
     */
    public static CommodityOrderListFragment getInsatnce(int type) {
        CommodityOrderListFragment fragment = new CommodityOrderListFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected BaseRecyeViewAdapter<Commodity> getAdapter() {
        // A boss gets the four-column row layout, matching the four headers set in
        // initAllMembersView. Other users get three columns.
        adapter = new CommodityAdapter_DPTJ(activity, new ArrayList<>(), (YunXiaoBaoApplication.isBoss() ? R.layout.item_tv4 : R.layout.item_tv3), type);
        isVisible = true;
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        // Without a commodity, no commodity key is sent and the request is not narrowed to one
        // product.
        if (commodity != null) {
            map.put("commodity", commodity.getValue().toString());
        }
        // chooseTime is passed as held, which is null until the host calls changeTimeChange.
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);


        if (type == 1) {
            OrderApiExecute.getInstance().getMerchantCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> commodityPageList) {
                    refreshAndLoadUtil.loadSuccess(commodityPageList);
                    // The event carries the sum from this page's response together with type, so
                    // listeners can place it in the right tab.
                    EventBus.getDefault().post(new CommodityOrderListCountEvent(type, commodityPageList.getSum()));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, map);
        } else if (type == 2) {
            OrderApiExecute.getInstance().getStaffCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> commodityPageList) {
                    refreshAndLoadUtil.loadSuccess(commodityPageList);
                    EventBus.getDefault().post(new CommodityOrderListCountEvent(type, commodityPageList.getSum()));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, map);
        }

    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        if (YunXiaoBaoApplication.isBoss()) {
            // The first column's label follows type. Any value other than 1 shows the salesperson
            // label.
            setListTitle(type == 1 ? "客户名称" : "业务员名称", "数量", "销售额", "利润");
        } else {
            setListTitle(type == 1 ? "客户名称" : "业务员名称", "数量", "销售额");
        }

    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;//根据条件来设置
        // Before the view is set up, refreshAndLoadUtil is null. The commodity is then only stored
        // and takes effect on the first getList that runs afterwards.
        if (refreshAndLoadUtil != null) {
            refreshAndLoadUtil.refresh();
        }
    }

    public void changeTimeChange(ChooseTimeView chooseTime) {
        this.chooseTime = chooseTime;//根据条件来设置
        if (refreshAndLoadUtil != null) {
            refreshAndLoadUtil.refresh();
        }
    }

}
