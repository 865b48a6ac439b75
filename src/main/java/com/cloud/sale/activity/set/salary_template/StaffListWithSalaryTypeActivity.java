/*
 * Lists staff members page by page along with their salary template. Tapping a member with no
 * template id opens the template chooser window, while a member who has one opens the template
 * detail screen. Refresh events reload the list.
 */
package com.cloud.sale.activity.set.salary_template;

import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.StaffWithSalaryTypeAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.StaffSalaryTemplateChooseWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StaffListWithSalaryTypeActivity extends BaseListActivity<Staff> {


    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        if (adapter == null) {
            adapter = new StaffWithSalaryTypeAdapter(activity, new ArrayList(), R.layout.item_staff_salary);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
                @Override
                public void onItemClick(View view, Staff bean) {
                    if (DoubleClickUtil.isDoubleClick()) return;

                    // An empty or null salary id means no template is assigned yet, so choosing
                    // one comes first. Otherwise the detail screen opens, and its edit button
                    // leads to the same chooser.
                    if (TextUtils.isEmpty(bean.getSalary_id())) {
                        StaffSalaryTemplateChooseWindow.show(activity, bean);
                    } else {
                        ActivityUtils.SalaryTemplateDetailWithStaffActivity(activity, bean);
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("人员工资");
    }

    @Override
    public void getList(final int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // The page value is sent as firstRow exactly as the base class passes it. No type filter
        // is sent, so staff members of every template mode are listed.
        params.put("firstRow", "" + page);
        params.put("listRows", "" + pageSize);
        CompanyApiExecute.getInstance().getStaffListWithSalaryType(new ProgressSubscriber<PageList<Staff>>(activity) {
            @Override
            public void onNext(PageList<Staff> staffPageList) {
                refreshAndLoadUtil.loadSuccess(staffPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load is reported to the refresh helper after the progress subscriber's
                // own error handling.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Any refresh event reloads the list, including the one the template editor posts when it
        // stops.
        refreshAndLoadUtil.refresh();
    }
}
