/*
 * Shows brands page by page. A tapped brand is passed to AddAndEditBrandWindow for editing, while
 * the toolbar button passes null to add a new one. getList forwards the requested row range to
 * getBrandList and hands the page, or the failure, to refreshAndLoadUtil. Each DataRefreshEvent
 * this activity receives calls refreshAndLoadUtil.refresh().
 */
package com.cloud.sale.activity.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.BrandAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.AddAndEditBrandWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BrandManagerActivity extends BaseListActivity<Brand> {
    @Override
    public BaseRecyeViewAdapter<Brand> getAdapter() {
        adapter = new BrandAdapter(activity,new ArrayList<Brand>(),R.layout.item_brand);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Brand>() {
            @Override
            public void onItemClick(View view, Brand brand) {
                // A tap that DoubleClickUtil reports as a double click is ignored, so the window
                // is not shown twice for one brand.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                AddAndEditBrandWindow.show(activity,brand);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> map=new HashMap<>();
        // Both range values are turned into strings for the request map, e.g. 0 becomes "0".
        map.put("firstRow",firstRow+"");
        map.put("listRows",listRows+"");
        CommodityApiExecute.getInstance().getBrandList(
                new NoProgressSubscriber<PageList<Brand>>() {
                    @Override
                    public void onNext(PageList<Brand> result) {
                        refreshAndLoadUtil.loadSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, refreshAndLoadUtil is told the load failed
                        // instead of receiving a page.
                        refreshAndLoadUtil.loadFailer();
                    }
                },map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();

        setTitle("品牌设置");
        TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
        rightTextView.setText("新增");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setBackgroundResource(R.drawable.tv_green_corner5);
        // Unlike the item tap, this button has no DoubleClickUtil check, so each tap calls
        // AddAndEditBrandWindow.show with null.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAndEditBrandWindow.show(activity,null);
            }
        });
        addRightButton(rightTextView);
    }

    @Override
    protected int getPageCount() {
        // 50 here, the same as CarSetActivity and against 30 in BaiFangPathListActivity.
        return 50;
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Any DataRefreshEvent reaching this activity triggers a reload, whichever screen posted
        // it.
        refreshAndLoadUtil.refresh();
    }
}
