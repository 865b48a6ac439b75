/*
 * Shows one Warehouse's maintenance history as a paged CarRepair list filtered by a date range. A
 * header holds the warehouse's name, check date and insurance date, plus two reminder labels. The
 * Warehouse comes from the BEAN extra, every request is scoped to its id, and each loaded page
 * updates the header count from the page's sum. A toolbar button opens CarRepairAddActivity, and a
 * DataRefreshEvent, like the one that screen posts after saving, triggers a refresh. Tapping a
 * visible reminder label asks for confirmation, sends a 2 for that reminder through
 * updateCarDetail, and hides the label once the call succeeds.
 */
package com.cloud.sale.activity.select;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.CarRepairAdapter;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.CarRepair;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.choosetime.ChooseTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CarRepairDetailActivity extends BaseListActivity<CarRepair> {
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.warehouse_name)
    TextView warehouseName;
    @BindView(R.id.warehouse_count)
    TextView warehouseCount;
    @BindView(R.id.warehouse_checkdate)
    TextView warehouseCheckdate;
    @BindView(R.id.warehouse_checkdate_remind)
    TextView warehouseCheckdateRemind;
    @BindView(R.id.warehouse_baoxian)
    TextView warehouseBaoxian;
    @BindView(R.id.warehouse_baoxian_remind)
    TextView warehouseBaoxianRemind;

    /**
     * Required: initIntent rejects a bundle without it, and getList, the header and both reminder
     * updates read it.
     */
    Warehouse warehouse;
    /**
     * Kept in a field so that the confirm listener, which runs after showConfirmDialog has
     * returned, can dismiss the dialog it belongs to.
     */
    private Dialog dialog;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_carrepair_list;
    }

    @Override
    protected boolean initIntent(Bundle bundle) {
        warehouse = (Warehouse) bundle.getSerializable("BEAN");
        if (warehouse == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<CarRepair> getAdapter() {
        // No item click listener is set, so tapping a row does nothing.
        adapter = new CarRepairAdapter(activity, new ArrayList<CarRepair>(), R.layout.item_car_repair);
        return adapter;
    }

    @Override
    public void getList(int start, int length) {
        Map<String, String> param = new HashMap<>();
        param.put("firstRow", start + "");
        param.put("listRows", length + "");
        // The warehouse id limits every page to this vehicle's records. ParamUtil then adds the
        // date range from chooseTime.
        param.put("warehouse_id", warehouse.getValue().toString());
        ParamUtil.handleChooseTimeViewParam(chooseTime, param);

        WarehouseApiExecute.getInstance().getRepairList(new NoProgressSubscriber<PageList<CarRepair>>() {
            @Override
            public void onNext(PageList<CarRepair> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
                // The count label shows getSum from the response with a unit suffix appended. It
                // is rewritten each time a page loads.
                warehouseCount.setText(pageList.getSum()+"次");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("维护详情");
        // The toolbar button is inflated with no parent view, styled here, and then handed to
        // addRightButton.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        textView.setText("新增维护");
        textView.setTextColor(getResources().getColor(R.color.white));
       textView.setBackgroundResource(R.drawable.tv_red_corner5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // The same Warehouse is passed on, so the new record is saved under this id.
                ActivityUtils.CarRepairAddActivity(activity,warehouse);
            }
        });
        addRightButton(textView);
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });

        // The header is filled once from the passed Warehouse, not from the list responses, so it
        // does not change on refresh.
        warehouseName.setText(warehouse.getName());
        warehouseCheckdate.setText(warehouse.getCheck_date());
        warehouseBaoxian.setText(warehouse.getInsurance_date());
        // A reminder label is visible only when its flag equals 1. Any other value hides it with
        // GONE, and a hidden label cannot be tapped to send the update.
        if (warehouse.getCheck_remind() == 1) {
            warehouseCheckdateRemind.setVisibility(View.VISIBLE);
        } else {
            warehouseCheckdateRemind.setVisibility(View.GONE);
        }
        if (warehouse.getInsurance_remind() == 1) {
            warehouseBaoxianRemind.setVisibility(View.VISIBLE);
        } else {
            warehouseBaoxianRemind.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.warehouse_checkdate_remind, R.id.warehouse_baoxian_remind})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.warehouse_checkdate_remind:
                dialog = DialogHelper1.showConfirmDialog(activity, "取消提醒", "请确认是否取消提醒，确认后将不再提醒。", "确认", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request is sent. Only onNext hides
                        // the label, so the label stays visible if the update fails.
                        dialog.dismiss();
                        Map<String, String> param = new HashMap<>();
                        param.put("id", warehouse.getValue().toString());
                        // check_remind is sent as "2" together with the cancel-reminder prompt. On
                        // success the label is hidden locally, without reloading the Warehouse.
                        param.put("check_remind", "2");

                        WarehouseApiExecute.getInstance().updateCarDetail(new NoProgressSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                warehouseCheckdateRemind.setVisibility(View.GONE);

                            }
                        }, param);
                    }
                }, null);
                break;
            case R.id.warehouse_baoxian_remind:
                dialog = DialogHelper1.showConfirmDialog(activity, "取消提醒", "请确认是否取消提醒，确认后将不再提醒。", "确认", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same flow for the insurance reminder, except that the map is
                                // built before the dialog is dismissed. That order does not change
                                // the request.
                                Map<String, String> param = new HashMap<>();
                                param.put("id", warehouse.getValue().toString());
                                param.put("insurance_remind", "2");
                                dialog.dismiss();

                                WarehouseApiExecute.getInstance().updateCarDetail(new NoProgressSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        warehouseBaoxianRemind.setVisibility(View.GONE);

                                    }
                                }, param);
                            }
                        }, null);
                break;
        }
    }

    @Subscribe
    public void onEvent(DataRefreshEvent refreshEvent) {
        refreshAndLoadUtil.refresh();
    }
}
