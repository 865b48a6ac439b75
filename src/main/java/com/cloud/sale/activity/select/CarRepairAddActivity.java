/*
 * Form screen that records a new maintenance entry for one Warehouse, passed in under the BEAN
 * key. inflateFormView adds a required date field and a required remark field, keyed service_time
 * and remark. save adds the warehouse id to the submitted map and calls addCarRepair. On success
 * it posts a DataRefreshEvent on EventBus and then closes the screen with a toast.
 */
package com.cloud.sale.activity.select;

import android.os.Bundle;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CarRepairAddActivity extends BaseFormViewActivity {

    /**
     * Set in initIntent. save reads its value as warehouse_id, so it must be non-null by the time
     * the form is submitted.
     */
    Warehouse warehouse;

    @Override
    protected boolean initIntent(Bundle bundle) {
        warehouse = (Warehouse) bundle.getSerializable("BEAN");
        // When the bundle has no Warehouse under BEAN, the method returns false instead of
        // deferring to the base class.
        if (warehouse==null){
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("新增维护");
    }

    @Override
    protected void inflateFormView() {
        formViewContent.addView(
                new FormView.FormViewBuilder(activity)
                        .title("维护日期")
                        .isRequire(true)
                        .type(FormViewController.FormViewType.select_time_ymd)
                        .value(null)
                        .field("service_time", null)
                        .create());

        formViewContent.addView(
                new FormView.FormViewBuilder(activity)
                        .title("备注信息")
                        .isRequire(true)
                        .isVertical(true)
                        .isShowBottomLine(false)
                        .type(FormViewController.FormViewType.editText)
                        .placeHolder("请填写备注信息")
                        .field("remark", null)
                        .create());
    }

    @Override
    protected void save(Map<String, String> param) {
        // The entry is filed under this warehouse's id. The other entries come from the form.
        param.put("warehouse_id",warehouse.getValue().toString());
        WarehouseApiExecute.getInstance().addCarRepair(new ProgressSubscriber(activity, formViewSave) {
            @Override
            public void onNext(Object o) {
                // The event lets screens subscribed to DataRefreshEvent, such as
                // CarRepairDetailActivity, reload their lists before this screen finishes.
                EventBus.getDefault().post(new DataRefreshEvent());
                toastAndFinifh("添加成功");
            }
        }, param);
    }
}
