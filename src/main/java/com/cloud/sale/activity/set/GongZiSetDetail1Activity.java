/*
 * Shows a paged list of commodities that belong to one salary template, passed in the launching
 * bundle, filtered by category, brand and keyword. The base list activity requests each page
 * through getList, and its subscriber hands the result or the failure back to refreshAndLoadUtil.
 * Each filter event stores its new value and triggers a refresh, so the next getList call reads
 * the latest filters. Tapping a row opens an edit window for that commodity under the template,
 * and a DataRefreshEvent either redraws the matching row or reloads the list.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.BrandChangeEvent;
import com.cloud.sale.event.CategoryChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.KeyWolrdChangeEvent;
import com.cloud.sale.window.SalaryTemplateCommdityEditWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 工资模板商品列表 1
 */

public class GongZiSetDetail1Activity extends BaseListActivity<Commodity> {

    /**
     * Template read from the "BEAN" bundle entry; its id scopes the list query and the edit
     * window, so getList and item clicks rely on initIntent having set it.
     */
    GongZiSet gongZiSet;
    private Category category;
    private Brand brand;
    private String keyWorld;

    @Override
    protected boolean initIntent(Bundle bundle) {
        gongZiSet = (GongZiSet) bundle.getSerializable("BEAN");
        // Returning false here skips the base initIntent, because later code dereferences
        // gongZiSet without checking for null.
        if (gongZiSet == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        ((CommodityAdapter) adapter).setGongziSet(gongZiSet);
        adapter.setHeaderViewResId(R.layout.header_gongzidetail_commodity_list);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_gongziset_detail;
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // Created on the first call and reused on every later call.
        if (adapter == null) {
            adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_commodity, 36);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View view, Commodity commodity) {
                    // Ignores a tap that DoubleClickUtil reports as a rapid repeat, so one tap
                    // opens the edit window only once.
                    if (!DoubleClickUtil.isDoubleClick()) {
                        SalaryTemplateCommdityEditWindow.show(activity, gongZiSet.getId(), commodity);
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int page, int pageSize) {
        // For example, getList(2, 20) sends firstRow "2" and listRows "20" plus salary_id, and
        // adds each optional filter only when it is set.
        Map<String, String> params = new HashMap<>();
        params.put("firstRow", "" + page);
        params.put("listRows", "" + pageSize);

        // A category or brand whose id is "1" adds no filter parameter, so it is treated the same
        // as having none chosen.
        if (category != null && !category.getId().equals("1")) {
            params.put("commodity_type", category.getId());
        }

        if (brand != null && !brand.getId().equals("1")) {
            params.put("brand_id", brand.getId());
        }

        if (!TextUtils.isEmpty(keyWorld)) {
            params.put("name", keyWorld);
        }

        params.put("salary_id", gongZiSet.getId());

        CommodityApiExecute.getInstance().getSalaryTemplateCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> commodityPageList) {
                // refreshAndLoadUtil owns the list state, so success and failure are both reported
                // back to it rather than written to the adapter here.
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Subscribe
    public void onEvent(CategoryChangeEvent event) {
        category = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(BrandChangeEvent event) {
        brand = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(KeyWolrdChangeEvent event) {
        keyWorld = event.keyWorld;
        refreshAndLoadUtil.refresh();
    }

    /**
     * 数据更改消息
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        if (event.getNewValue() != null) {
            // indexOf matches using Commodity's equals; only a row that is found is redrawn, while
            // an unknown value or a null one reloads the whole list.
            int position = adapter.getList().indexOf(event.getNewValue());
            if (position < 0) {
                //未找到
                refreshAndLoadUtil.refresh();
            } else {
                adapter.notifyItemChanged(position);
            }
        } else {
            refreshAndLoadUtil.refresh();
        }

    }


}
