/*
 * Lists Warehouse entries one page at a time, fetched through
 * WarehouseApiExecute.getCarRepairList, and opens ActivityUtils.CarRepairDetailActivity for a
 * tapped entry. getList sends the paging window given by the base list activity plus a fixed type.
 * refreshAndLoadUtil then receives either the loaded page or the failure.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.CarAdapter1;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarListActivity extends BaseListActivity<Warehouse> {
    @Override
    public BaseRecyeViewAdapter<Warehouse> getAdapter() {
        adapter = new CarAdapter1(activity, new ArrayList<Warehouse>(), R.layout.item_car_weihu);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Warehouse>() {
            @Override
            public void onItemClick(View view, Warehouse data) {
                // A tap reported as a double click is ignored, so the detail screen is not opened
                // twice for the same entry.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.CarRepairDetailActivity(activity,data);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int start, int length) {
        Map<String, String> param = new HashMap<>();
        // The start and length given by the base class become the firstRow and listRows strings.
        param.put("firstRow", start + "");
        param.put("listRows", length + "");
        // type is always "2" here. No control on this screen changes it.
        param.put("type", "2");

        WarehouseApiExecute.getInstance().getCarRepairList(new NoProgressSubscriber<PageList<Warehouse>>() {
            @Override
            public void onNext(PageList<Warehouse> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before refreshAndLoadUtil is told that the load
                // failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("车辆维护");
    }
}
