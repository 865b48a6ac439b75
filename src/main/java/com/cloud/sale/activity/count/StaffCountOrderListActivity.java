/*
 * Shows one staff member's sales: a summary card from getCountInfo and a paged commodity list from
 * getStaffSellList. Both use the filter map passed by the caller plus staff_id. The screen does
 * not open without a staff extra. Pull-to-refresh is disabled, and a DataRefreshEvent reloads the
 * list.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.FormCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StaffCountOrderListActivity extends BaseListActivity<Commodity> {

    @BindView(R.id.staff_detail)
    FormCardView staffDetail;

    Staff staff;
    HashMap<String, String> map;

    @Override
    protected boolean initIntent(Bundle data) {
        staff = (Staff) data.getSerializable("BEAN");
        // "MAP" carries the caller's time and type filters. It may be missing, in which case
        // initPageView substitutes an empty map.
        map = (HashMap<String, String>) data.getSerializable("MAP");
        // Returning false stops initialisation, since every request needs staff_id.
        if (staff == null) return false;
        return super.initIntent(data);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_commodity, 30);
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        refreshLayout.setEnableRefresh(false);
        if (map == null) {
            map = new HashMap<>();
        }
        // Stored in the shared map so the card request and every list request filter by this staff
        // member.
        map.put("staff_id", staff.getValue().toString());
        StaffApiExecute.getInstance().getCountInfo(new NoProgressSubscriber<CountInfo>() {
            @Override
            public void onNext(CountInfo countInfo) {
                handleCardView(countInfo);
            }
        }, map);
    }

    private void handleCardView(CountInfo countInfo) {
        // LinkedHashMap keeps insertion order, so the card rows appear as name, sales and then
        // profit, if the user is the boss.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("业务员", staff.getName());
        params.put("销售额", "¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
        if (YunXiaoBaoApplication.isBoss()) {
            params.put("利润", "¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
        }
        staffDetail.setFormICardItems(params);
    }

    @Override
    public void getList(int pageno, int pagesize) {
        // Works on a clone so the paging keys added below never reach the shared map used for the
        // card request.
        HashMap<String, String> params = (HashMap<String, String>) map.clone();
        params.put("firstRow", pageno + "");
        params.put("listRows", pagesize + "");
        params.put("staff_id", staff.getValue().toString() + "");
        OrderApiExecute.getInstance().getStaffSellList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> customerPageList) {
                refreshAndLoadUtil.loadSuccess(customerPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Any DataRefreshEvent reloads the list. The summary card is loaded only once, in
        // initPageView.
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_staff_count_order_list;
    }
}
