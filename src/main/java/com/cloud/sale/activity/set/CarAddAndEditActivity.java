/*
 * Form screen that adds a new car or edits an existing one through the warehouse API, always with
 * type "2". initIntent reads a Warehouse stored under "BEAN". A null value means add mode;
 * otherwise each form field starts from that record and the toolbar gets a delete button.
 * inflateFormView ties each field to a map key through field(), and save receives those keys,
 * rewrites the three dates with DateUtil patterns, then calls add or update. Each successful add,
 * update or delete posts a DataRefreshEvent so that subscribers such as CarSetActivity reload,
 * then shows a toast and finishes.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CarAddAndEditActivity extends BaseFormViewActivity {

    @Override
    protected boolean initIntent(Bundle bundle) {
        // A missing "BEAN" extra gives null, which the rest of the class reads as add mode.
        warehouse= (Warehouse) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    /**
     * Null in add mode. In edit mode it supplies every field's initial value and the id used for
     * update and delete.
     */
    Warehouse warehouse;

    @Override
    protected void inflateFormView() {

        // value() is the text shown and field() is the key that save() receives, along with its
        // starting value. isRequire(true) marks the plate number as required.
        formViewContent.addView(
                new FormView.FormViewBuilder(activity).
                        title("车牌号").
                        isRequire(true).
                        value(warehouse!=null?warehouse.getName():null).
                        type(FormViewController.FormViewType.editText).
                        field("name",warehouse!=null?warehouse.getName():null).
                        create()
        );

        // In add mode the date fields show "请选择" while their field value stays null. This one uses
        // select_time_ymd; the next two use select_time_md, matching the sdf_yyyyMMdd and sdf_MMdd
        // patterns in save.
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("注册日期").
                isRequire(true).
                value(warehouse!=null?warehouse.getCreate_date():"请选择").
                type(FormViewController.FormViewType.select_time_ymd).
                field("create_date",warehouse!=null?warehouse.getCreate_date():null).
                create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("年检时间").
                isRequire(true).
                value(warehouse!=null?warehouse.getCheck_date():"请选择").
                type(FormViewController.FormViewType.select_time_md).
                field("check_date",warehouse!=null?warehouse.getCheck_date():null).
                create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("保险时间").
                isRequire(true).
                value(warehouse!=null?warehouse.getInsurance_date():"请选择").
                type(FormViewController.FormViewType.select_time_md).
                field("insurance_date",warehouse!=null?warehouse.getInsurance_date():null).
                create());
        // The shown text appends 天 to the stored number, so a check of 7 shows "7天", while the
        // field keeps the bare value. The options come from GlobalDataPresenter.getDays(15, ...).
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("年检提醒时间").
                isRequire(true).
                value(warehouse!=null?warehouse.getCheck()+"天":null).
                type(FormViewController.FormViewType.select).
                formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getDays(15,callBack);
                    }
                }).
                field("check",warehouse!=null?warehouse.getCheck():null).
                create());
        // Built the same way as the check reminder, with the same getDays(15, ...) option source,
        // and stored under the key insurance.
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("保险提醒时间").
                isRequire(true).
                value(warehouse!=null?warehouse.getInsurance()+"天":null).
                type(FormViewController.FormViewType.select).
                formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getDays(15,callBack);
                    }
                }).
                field("insurance",warehouse!=null?warehouse.getInsurance():null).
                create());
        // The last four fields have no isRequire call, unlike the six above them.
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("车辆识别码").
                value(warehouse!=null?warehouse.getId_num():null).
                type(FormViewController.FormViewType.editText).
                field("id_num",warehouse!=null?warehouse.getId_num():null).
                create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("发动机号码").
                value(warehouse!=null?warehouse.getEngine():null).
                type(FormViewController.FormViewType.editText).
                field("engine",warehouse!=null?warehouse.getEngine():null).
                create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("载重量").
                value(warehouse!=null?warehouse.getWeight():null).
                type(FormViewController.FormViewType.editText).
                field("weight",warehouse!=null?warehouse.getWeight():null).
                create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).
                title("车厢尺寸").
                value(warehouse!=null?warehouse.getSize():null).
                type(FormViewController.FormViewType.editText).
                field("size",warehouse!=null?warehouse.getSize():null).
                create());
    }

    @Override
    protected void save(Map<String, String> map) {
        // The registration date is reformatted with sdf_yyyyMMdd. A null entry is skipped
        // entirely.
        if(map.get("create_date")!=null){
            String time= DateUtil.formatDateByFormat(map.get("create_date"),DateUtil.sdf_yyyyMMdd);
            if(!TextUtils.isEmpty(time)){
                map.remove("create_date");
                map.put("create_date",time);
            }
        }
        // As with create_date, the picked value is kept when formatting gives nothing.
        if(map.get("check_date")!=null){
            // check_date uses sdf_MMdd, so only month and day are kept, matching its
            // select_time_md picker.
            String time= DateUtil.formatDateByFormat(map.get("check_date"),DateUtil.sdf_MMdd);
            if(!TextUtils.isEmpty(time)){
                map.remove("check_date");
                map.put("check_date",time);
            }
        }
        if(map.get("insurance_date")!=null){
            // insurance_date goes through the same sdf_MMdd conversion as check_date.
            String time= DateUtil.formatDateByFormat(map.get("insurance_date"),DateUtil.sdf_MMdd);
            if(!TextUtils.isEmpty(time)){
                map.remove("insurance_date");
                map.put("insurance_date",time);
            }
        }
        // "2" matches the type filter CarSetActivity sends when listing, for both add and update.
        map.put("type","2");
        if(warehouse==null){
            //新增
            WarehouseApiExecute.getInstance().addCarDetail(
                    new NoProgressSubscriber(formViewSave) {
                        @Override
                        public void onNext(Object o) {
                            // The event makes subscribers such as CarSetActivity call refresh()
                            // before this screen closes.
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("添加成功");
                        }
                    },map);
        }else{
            //编辑
            map.put("id",warehouse.getValue().toString());
            // The id for update is taken from warehouse.getValue() and added to the same map as
            // the form values.
            WarehouseApiExecute.getInstance().updateCarDetail(
                    new NoProgressSubscriber(formViewSave) {
                        @Override
                        public void onNext(Object o) {
                            // Posted after a successful update so lists showing the car reload
                            // with the edited values.
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("修改成功");
                        }
                    },map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Add mode gets only a title; the delete button is built only when a record was passed in.
        if(warehouse==null) {
            setTitle("新增车辆");
        }else{
            setTitle("编辑车辆");
            TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
            rightTextView.setText("删除");
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setBackgroundResource(R.drawable.tv_red_corner5);
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(DoubleClickUtil.isDoubleClick()){
                        return;
                    }
                    // The dialog is kept in a field so that the confirm listener, an inner class,
                    // can dismiss it before deleting.
                    dialog = DiaogHelper.showConfirmDialog(activity,
                            "温馨提示", "是否删除该车辆?", "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Delete sends only the id from getValue(); unlike save, its
                                    // subscriber is built without formViewSave.
                                    final Map<String, String> map = new HashMap<>();
                                    map.put("id", warehouse.getValue().toString());
                                    WarehouseApiExecute.getInstance().deleteCarDetail(new NoProgressSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            // The same refresh event as save is posted, so the
                                            // list drops the deleted car.
                                            EventBus.getDefault().post(new DataRefreshEvent());
                                            toastAndFinifh("删除成功");
                                        }
                                    }, map);
                                }
                            }, null);
                }
            });
            addRightButton(rightTextView);
        }
    }

    /**
     * Holds the delete confirmation dialog between showConfirmDialog and the confirm click.
     */
    private Dialog dialog;
}
