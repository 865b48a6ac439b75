/*
 * Lists the customers with delivery work for the logged-in staff member, requested with the staff
 * id and the device's stored coordinates. Tapping a customer opens that customer's order list with
 * type 38.
 */
package com.cloud.sale.activity.sale;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.PeiSongRenwuAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeiSongRenwuActivity extends BaseListActivity<Customer> {


    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {
        // Creates a new adapter on each call; its click listener is attached later in
        // initPageView, not here.
        adapter = new PeiSongRenwuAdapter(activity, new ArrayList<Customer>(),R.layout.item_peisong_renwu);

        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> paramsMap=new HashMap<String,String>();
        paramsMap.put("firstRow",firstRow+"");
        paramsMap.put("listRows",listRows+"");
        paramsMap.put("staff_id",""+YunXiaoBaoApplication.getUser_2().getId());
        // Coordinates are read from YunXiaoBaoApplication.currentLoc at each request and sent as
        // decimal strings, so every page and refresh uses the latest stored location.
        paramsMap.put("latitude",""+YunXiaoBaoApplication.currentLoc.latitude);
        paramsMap.put("longitude",""+YunXiaoBaoApplication.currentLoc.longitude);
        MerchantApiExecute.getInstance().getPeiSongRenwuList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }

            @Override
            public void onNext(PageList<Customer> model) {
                refreshAndLoadUtil.loadSuccess(model);
            }
        }, paramsMap);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("配送订单");
        // Setting the listener here requires adapter to be non-null by the time initPageView runs.
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View v, Customer data) {
                ActivityUtils.OrderListActivity(activity,38,data);
            }
        });
    }


}
