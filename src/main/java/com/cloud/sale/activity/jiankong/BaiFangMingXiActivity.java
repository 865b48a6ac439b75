/*
 * Shows a paged list of visit details for one staff member, who is passed in the launching bundle
 * under "BEAN". initIntent stores that staff or returns false when it is absent. getList then
 * always sends the staff's id with the row offset and count. Pages come from getMerchantPathList
 * and go to refreshAndLoadUtil. Each row uses item_baifang_detail.
 */
package com.cloud.sale.activity.jiankong;

import android.os.Bundle;

import com.cloud.sale.R;
import com.cloud.sale.adapter.BaiFangDeatilAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaiFangMingXiActivity extends BaseListActivity<BaiFangDetail> {
    Staff staff;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // The bundle value is cast to Staff. A missing key gives null, which the next check
        // catches.
        staff = (Staff)bundle.getSerializable("BEAN");
        if(staff==null){
            // Returns false without calling the base initIntent, so the base class never receives
            // this bundle.
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<BaiFangDetail> getAdapter() {
        adapter = new BaiFangDeatilAdapter(activity, new ArrayList<BaiFangDetail>(),R.layout.item_baifang_detail);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // Unlike the filterable list, staff_id is always sent and an id of "0" gets no special
        // treatment. staff is dereferenced directly, relying on the value set in initIntent.
        map.put("staff_id",staff.getId());
        MerchantApiExecute.getInstance().getMerchantPathList(new NoProgressSubscriber<PageList<BaiFangDetail>>(){
            @Override
            public void onNext(PageList<BaiFangDetail> baiFangDetailPageList) {
                refreshAndLoadUtil.loadSuccess(baiFangDetailPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base error handling runs before the list helper is told the load failed.
                refreshAndLoadUtil.loadFailer();
            }
        },map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("拜访明细");
    }
}
