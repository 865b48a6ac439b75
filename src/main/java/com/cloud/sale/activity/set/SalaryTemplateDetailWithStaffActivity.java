/*
 * Shows the commodities of the salary template assigned to a staff member passed in "BEAN", and
 * loads that template's detail. getList requests each page using the staff's salary_id and type,
 * and when pageIndex is 0 it also fetches the template, stores it in gongziSet and hands it to the
 * adapter. The toolbar Edit button opens StaffSalaryTemplateChooseWindow only after that detail
 * has arrived. A DataRefreshEvent that carries the newly chosen GongZiSet rewrites the staff's
 * salary_id and type, then reloads the list, which also fetches the detail again.
 */
package com.cloud.sale.activity.set;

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

/**
 * 有员工参数的模板详情
 */

public class SalaryTemplateDetailWithStaffActivity extends BaseListActivity<Commodity> {

    /**
     * Read from the bundle without a null check; getAdapter, getList and the event handler all
     * read it.
     */
    Staff staff;
    /**
     * Null until getSalaryDetail returns; the Edit button refuses to act while it is still null.
     */
    GongZiSet gongziSet;

    @Override
    protected boolean initIntent(Bundle bundle) {
        staff = (Staff) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        if (adapter == null) {
            // Created on the first call; the staff is passed to the adapter so the rows have it
            // when they are shown.
            adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_commodity_in_salarytempalte,
                    37);
            ((CommodityAdapter) adapter).setStaff(staff);
        }

        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        // Inflated with no parent and placed in the toolbar by addRightButton.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        textView.setText("编辑");
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.tv_red_corner5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gongziSet == null) {
                    ToastUtils.showErrorToast("未获取到模板详情");
                    return;
                }
                StaffSalaryTemplateChooseWindow.show(activity, staff);

            }

        });
        addRightButton(textView);
        adapter.setHeaderViewResId(R.layout.header_salary_detail);
    }

    @Override
    public void getList(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("firstRow", "" + pageIndex);
        params.put("listRows", "" + pageSize);
        // The staff's int type is sent as text, so a type of 2 becomes "2".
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
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

        // Requesting the detail only for pageIndex 0 keeps later pages from fetching the same
        // template again.
        if (pageIndex == 0) {
            getGongZiSetDetail();
        }

    }

    private void getGongZiSetDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", staff.getSalary_id());
        // No onError override here, so a failed request leaves gongziSet at its previous value.
        CompanyApiExecute.getInstance().getSalaryDetail(new NoProgressSubscriber<GongZiSet>() {
            @Override
            public void onNext(GongZiSet gongZiSet) {
                gongziSet = gongZiSet;
                ((CommodityAdapter) adapter).setGongziSet(gongziSet);
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // The cast expects every DataRefreshEvent received here to carry a GongZiSet; a template
        // type of "4" becomes 4 on the staff and is sent again as "4" by the next getList.
        GongZiSet gongZiSet = (GongZiSet) event.getNewValue();
        staff.setSalary_id(gongZiSet.getId());
        staff.setType(CoverUtil.coverString2Int(gongZiSet.getType()));
        refreshAndLoadUtil.refresh();
    }
}
