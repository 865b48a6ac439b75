/*
 * Lists the salary templates of one mode page by page and opens the create-and-edit screen for
 * them; the mode comes from the "INTEGER" extra and is sent as the type filter. Tapping a row
 * fetches that template's full detail first, then opens the editor with it. The add button opens
 * the editor with no template. Any refresh event, including the one the editor posts when it
 * stops, reloads the list.
 */
package com.cloud.sale.activity.set.salary_template;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.GongZiSetAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SalaryTemplateListActivity extends BaseListActivity<GongZiSet> {

    /**
     * Mode chosen on the type screen. It is used both as the list filter and as the editor's mode.
     */
    int type;

    @Override
    protected boolean initIntent(Bundle extras) {
        type = extras.getInt("INTEGER");
        return super.initIntent(extras);
    }

    @Override
    public BaseRecyeViewAdapter<GongZiSet> getAdapter() {
        if (adapter == null) {
            adapter = new GongZiSetAdapter(activity, new ArrayList(), R.layout.item_salary_template);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<GongZiSet>() {
                @Override
                public void onItemClick(View view, GongZiSet bean) {
                    // Taps close together are dropped, so one row does not start two detail
                    // requests and two editors.
                    if (DoubleClickUtil.isDoubleClick()) return;
                    getGongZiSetDetail(bean);
                }
            });
        }
        return adapter;
    }

    private void getGongZiSetDetail(GongZiSet bean) {
        Map<String, String> params = new HashMap<>();
        // The row's getValue() result is used as the template id. The editor gets the fetched
        // detail, not the row bean.
        params.put("id", bean.getValue().toString());
        CompanyApiExecute.getInstance().getSalaryTemplateDetail(new NoProgressSubscriber<GongZiSet>() {
            @Override
            public void onNext(GongZiSet gongZiSet) {
                ActivityUtils.SalaryTemplateCreateAndEditActivity(activity, type, gongZiSet);
            }
        }, params);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("工资模板");

        addRightButton(ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) return;
                // A null template makes the editor start blank, with its later tabs locked until
                // the first page gives the template a name.
                ActivityUtils.SalaryTemplateCreateAndEditActivity(activity, type, null);
            }
        }));
    }

    @Override
    public void getList(final int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("firstRow", "" + page);
        params.put("listRows", "" + pageSize);
        params.put("type", "" + type);
        CompanyApiExecute.getInstance().getSalaryTemplateList(new NoProgressSubscriber<PageList<GongZiSet>>() {
            @Override
            public void onNext(PageList<GongZiSet> gongZiSetPageList) {
                refreshAndLoadUtil.loadSuccess(gongZiSetPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load is reported to the refresh helper after the subscriber's own error
                // handling.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

}
