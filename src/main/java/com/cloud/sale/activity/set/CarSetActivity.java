/*
 * Lists car records page by page; they are warehouse entries requested with type "2". Tapping a
 * car fetches its detail by id and opens CarAddAndEditActivity with the result, while the toolbar
 * button opens the same screen with null to add one. Each DataRefreshEvent this activity receives,
 * such as the one CarAddAndEditActivity posts after saving or deleting, calls
 * refreshAndLoadUtil.refresh().
 */
package com.cloud.sale.activity.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.CarAdapter;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CarSetActivity extends BaseListActivity<Warehouse> {
    @Override
    public BaseRecyeViewAdapter<Warehouse> getAdapter() {
        adapter = new CarAdapter(activity,new ArrayList<Warehouse>(),R.layout.item_car);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Warehouse>() {
            @Override
            public void onItemClick(View view, Warehouse warehouse) {
                // A tap that DoubleClickUtil reports as a double click is dropped, so the detail
                // request is not sent twice.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                // The editor gets the record returned by getCarDetail, looked up by the row's
                // getId(), not the list row itself.
                Map<String,String> map=new HashMap<>();
                map.put("id",warehouse.getId());
                WarehouseApiExecute.getInstance().getCarDetail(new NoProgressSubscriber<Warehouse>() {
                    @Override
                    public void onNext(Warehouse warehouse) {
                        ActivityUtils.CarAddAndEditActivity(activity,warehouse);
                    }
                },map);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> map=new HashMap<>();
        map.put("firstRow",firstRow+"");
        map.put("listRows",listRows+"");
        // Limits the warehouse list to type "2", the same type CarAddAndEditActivity saves with.
        map.put("type","2");
        ApiExecute.getInstance().
                getWarehouseList(new NoProgressSubscriber<PageList<Warehouse>>() {
                    @Override
                    public void onNext(PageList<Warehouse> warehousePageList) {
                        refreshAndLoadUtil.loadSuccess(warehousePageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the failure is passed to refreshAndLoadUtil
                        // instead of a page.
                        refreshAndLoadUtil.loadFailer();
                    }
                },map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();

        setTitle("车辆设置");
        TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
        rightTextView.setText("新增");
        rightTextView.setBackgroundResource(R.drawable.tv_red_corner5);
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the add button the same way as the item tap.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                ActivityUtils.CarAddAndEditActivity(activity,null);
            }
        });
        addRightButton(rightTextView);
    }

    @Override
    protected int getPageCount() {
        // 50, the same as BrandManagerActivity.
        return 50;
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Reloads the list whenever a DataRefreshEvent arrives, e.g. after a car is added, edited
        // or deleted.
        refreshAndLoadUtil.refresh();
    }
}
