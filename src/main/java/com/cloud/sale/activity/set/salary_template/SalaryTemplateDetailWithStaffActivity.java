/*
 * Shows the paged list of commodities under one staff member's salary template, with a header
 * layout and an edit button; the staff member is passed as "BEAN". Each first-page load also
 * fetches the template detail, which is stored for the edit button and handed to the adapter. The
 * edit button opens the template chooser window for this staff member, but only once the detail
 * has arrived. A refresh event that carries a template updates the staff member's template id and
 * type, then reloads the list.
 */
package com.cloud.sale.activity.set.salary_template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.StaffSalaryTemplateChooseWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SalaryTemplateDetailWithStaffActivity extends BaseListActivity<Commodity> {

    /**
     * Owner of the template. Its salary id and type drive both requests and are rewritten by
     * onEvent.
     */
    Staff staff;

    /**
     * Null until the first getGongZiSetDetail reply, and the edit button checks it.
     */
    GongZiSet gongziSet;

    @Override
    protected boolean initIntent(Bundle extras) {
        staff = (Staff) extras.getSerializable("BEAN");
        return super.initIntent(extras);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        if (adapter == null) {
            // Built once and reused. The staff member is attached right away, while the template
            // is attached only when its detail arrives.
            adapter = new CommodityAdapter(activity, new ArrayList(), R.layout.item_commodity_in_salarytempalte, 37);
            ((CommodityAdapter) adapter).setStaff(staff);
        }
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");

        TextView rightBtn = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        rightBtn.setText("编辑");
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setBackgroundResource(R.drawable.tv_red_corner5);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the detail request has answered, gongziSet stays null and a tap only shows
                // an error.
                if (gongziSet == null) {
                    ToastUtils.showErrorToast("未获取到模板详情");
                    return;
                }
                StaffSalaryTemplateChooseWindow.show(activity, staff);
            }
        });
        addRightButton(rightBtn);

        adapter.setHeaderViewResId(R.layout.header_salary_detail);
    }

    @Override
    public void getList(final int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // The page value goes out as firstRow exactly as the base class passes it, and pageSize
        // goes out as listRows.
        params.put("firstRow", "" + page);
        params.put("listRows", "" + pageSize);
        params.put("salary_id", staff.getSalary_id());
        params.put("type", "" + staff.getType());
        CompanyApiExecute.getInstance().getSalaryCommodityList(new ProgressSubscriber<PageList<Commodity>>(activity) {
            @Override
            public void onNext(PageList<Commodity> commodityPageList) {
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load is reported to the refresh helper, as well as passed to the
                // subscriber's own error handling.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
        // Only a first-page load refetches the template, so paging further does not repeat that
        // request. The two requests run without waiting on each other.
        if (page == 0) {
            getGongZiSetDetail();
        }
    }

    private void getGongZiSetDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", staff.getSalary_id());
        CompanyApiExecute.getInstance().getSalaryTemplateDetail(new NoProgressSubscriber<GongZiSet>() {
            @Override
            public void onNext(GongZiSet gongZiSet) {
                gongziSet = gongZiSet;
                ((CommodityAdapter) adapter).setGongziSet(gongZiSet);
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // The event must carry the newly chosen template as its new value. Its id, and its type
        // converted from string to int, replace the staff member's values, so the refresh below
        // lists that template's commodities and refetches its detail.
        GongZiSet gongZiSet = (GongZiSet) event.getNewValue();
        staff.setSalary_id(gongZiSet.getId());
        staff.setType(CoverUtil.coverString2Int(gongZiSet.getType()));
        refreshAndLoadUtil.refresh();
    }
}
