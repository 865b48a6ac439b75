/*
 * Lists staff from the company API's sell-staff endpoint one page at a time and, on a tap, opens a
 * customer-choice screen for the tapped staff member. The list base class drives paging by calling
 * getList, and the subscriber passes each page or failure to refreshAndLoadUtil. A
 * DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.WechatSendPartnerAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WechatSendPartnerActivity extends BaseListActivity<Staff> {

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("客户小程序自助下单配送配对");
    }

    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // The adapter is built once and reused, so the click listener is attached only when it is
        // first created.
        if(adapter==null){
            adapter = new WechatSendPartnerAdapter(activity,new ArrayList<Staff>(),R.layout.item_wechat_send_partner);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
                @Override
                public void onItemClick(View v, Staff data) {
                    // Passes the clicked Staff and the constant 41 to the chooser helper.
                    ActivityUtils.ChooseCustomerActivity(activity,41,data);
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> params = new HashMap<>();
        // The request map holds only strings, so the offset and page size are sent as text; for
        // example 0 and 20 become "0" and "20".
        params.put("firstRow", firstRow + "");
        params.put("listRows", listRows + "");
        CompanyApiExecute.getInstance().getSellStaffList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> sales) {
                refreshAndLoadUtil.loadSuccess(sales);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then loadFailer takes the list
                // out of its loading state.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();

    }

}
