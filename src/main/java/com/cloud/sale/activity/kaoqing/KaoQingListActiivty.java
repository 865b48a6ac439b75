/*
 * Paged list of staff with their attendance days. Tapping a row opens KaoQingDetailActivity for
 * that staff member. getList passes the offset and page size that the base list asks for through
 * to the server, then hands the page or the failure to refreshAndLoadUtil.
 */
package com.cloud.sale.activity.kaoqing;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.StaffKaoQingAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KaoQingListActiivty extends BaseListActivity<Staff> {

    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        adapter = new StaffKaoQingAdapter(activity, new ArrayList<Staff>(), R.layout.item_tv2);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
            @Override
            public void onItemClick(View v, Staff staff) {
                // Rapid repeated taps are ignored, so the detail screen opens only once.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.KaoQingDetailActivity(activity, staff);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int start, int rows) {
        Map<String, String> params = new HashMap<>();
        // firstRow and listRows carry the offset and page size chosen by BaseListActivity.
        params.put("firstRow", start + "");
        params.put("listRows", rows + "");
        StaffApiExecute.getInstance().getCheckingList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> staffPageList) {
                refreshAndLoadUtil.loadSuccess(staffPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the list is reported as failed, so the refresh or load-more state ends.
                refreshAndLoadUtil.loadFailer();
            }
        },params);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("考勤记录");
        setListTitle("姓名", "出勤天数");


    }
}
