/*
 * Pages through the logged-in staff member's salary records and, from the first page only, fills
 * the salary figure at the top. BaseListActivity drives paging by calling getList with a row
 * offset and page size. Each reply is handed to refreshAndLoadUtil.loadSuccess, and an error goes
 * to loadFailer. The adapter built in getAdapter shows the rows.
 */
package com.cloud.sale.activity.sale;

import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.GongZiAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZi;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in staff member's salary, month by month, newest first. The figure on top is the
 * newest month's salary.
 */
public class MineGongZiActivity extends BaseListActivity<GongZi> {

    @BindView(R.id.salary)
    TextView salary;

    @Override
    public BaseRecyeViewAdapter<GongZi> getAdapter() {
        // Stored in the inherited adapter field as well as returned, and starts empty; rows reach
        // it only through loadSuccess.
        adapter = new GongZiAdapter(activity, new ArrayList<GongZi>(), R.layout.item_tv2);
        return adapter;
    }

    @Override
    public void getList(final int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        // The server filters by this staff id; firstRow and listRows are sent as decimal strings,
        // e.g. "0" and "20" for a first page of twenty.
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        CompanyApiExecute.getInstance().getStaffSalaryList(new NoProgressSubscriber<PageList<GongZi>>() {
            @Override
            public void onNext(PageList<GongZi> pageList) {
                // Only the first page carries the newest month.
                if (firstRow == 0) {
                    // A null or empty first page shows "¥ 0.00" instead of leaving the old figure;
                    // otherwise the first record's money is formatted by formatDouble.
                    if (pageList != null && !CollectionsUtil.isEmpty(pageList.getInfo())) {
                        salary.setText("¥ " + StringFormatUtil.formatDouble(pageList.getInfo().get(0).getMoney()));
                    } else {
                        salary.setText("¥ 0.00");
                    }
                }
                // Called for every page, the first and empty ones included, so the list's loading
                // state always ends.
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the subscriber's own error handling; the salary figure keeps whatever
                // it last showed.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("我的工资");
        setListTitle("月份", "工资");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_mine_gongzi;
    }
}
