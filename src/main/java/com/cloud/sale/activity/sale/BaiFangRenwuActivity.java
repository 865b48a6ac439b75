/*
 * Lists visit-task customers for the logged-in staff member near the device's last known location,
 * with paging handled by BaseListActivity. getList needs YunXiaoBaoApplication.currentLoc. Without
 * it, getList shows an error and reports a load failure instead of sending a request.
 */
package com.cloud.sale.activity.sale;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.BaiFangRenwuAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaiFangRenwuActivity extends BaseListActivity<Customer> {
    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {
        // Builds a new adapter on every call instead of caching one.
        adapter = new BaiFangRenwuAdapter(activity, new ArrayList<Customer>(), R.layout.item_baifang_renwu);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // Checked before the map is built because latitude and longitude are read from currentLoc.
        if(YunXiaoBaoApplication.currentLoc==null){
            ToastUtils.showErrorToast("未获取到定位信息");
            refreshAndLoadUtil.loadFailer();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        map.put("staff_id", ""+YunXiaoBaoApplication.getUser_2().getId());
        map.put("latitude",""+ YunXiaoBaoApplication.currentLoc.latitude);
        map.put("longitude", ""+YunXiaoBaoApplication.currentLoc.longitude);


        MerchantApiExecute.getInstance().getBaiFangRenwuList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> commodityPageList) {


                // No progress dialog is used; results and failures go only to refreshAndLoadUtil.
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
        setTitle("拜访任务");
    }
}
