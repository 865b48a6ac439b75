/*
 * Builds the form for creating or editing one staff member of a given role type, then submits it
 * through StaffApiExecute. initIntent reads the role type and an optional existing Staff from the
 * bundle. For an edit, initPageView adds a delete button and requests the full staff record;
 * inflateFormView waits for that record and fills the fields from it. Which rows appear depends on
 * the role type, and save hashes the password before calling insertInfo or updateInfo. Each
 * successful create, update or delete posts a DataRefreshEvent and finishes the screen.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.DialogHelper1;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.MD5Util;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StaffAddAndEditActivity extends BaseFormViewActivity {

    /**
     * Staff passed in by the caller; null means this screen creates a new staff member, non-null
     * means edit mode.
     */
    Staff staff;
    /**
     * Full record returned by getStaffContent; it stays null until that response arrives, and is
     * always null when creating.
     */
    Staff staffDetail;
    /**
     * Role type code from the bundle; it selects which form rows are shown, is sent as "type" on
     * save and picks the title label.
     */
    int type;
    /**
     * Kept as a field so the confirm button's listener, created before showConfirmDialog returns,
     * can dismiss the same dialog.
     */
    private Dialog dialog;

    /***
     * 初始化Intent数据
     * @param savedInstanceState
     * @return true:初始化数据，false退出
     */
    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The base class hands the launch extras in as this Bundle, so "BEAN" and "INTEGER" are
        // the keys the caller must use.
        this.staff = (Staff) savedInstanceState.getSerializable("BEAN");
        this.type = savedInstanceState.getInt("INTEGER", -1);
        // A missing "INTEGER" extra gives the default -1, and returning false makes the screen
        // exit instead of building a form with no role.
        if (type == -1) {
            return false;
        } else {
            return super.initIntent(savedInstanceState);
        }
    }

    @Override
    protected void inflateFormView() {
        // In edit mode, building is deferred until getStaffContent delivers staffDetail and calls
        // this method again, so the form is built once, with prefilled values.
        if (staff != null && staffDetail == null)
            return;

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("姓名").isRequire(true)
                .type(FormViewController.FormViewType.editText)
                .value(staffDetail == null ? "" : staffDetail.getName())
                .placeHolder("请输入姓名")
                .field("name", staffDetail == null ? "" : staffDetail.getName())
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("联系方式").isRequire(true)
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.phone)
                .value(staffDetail == null ? "" : staffDetail.getTel())
                .placeHolder("请输入联系方式")
                .field("tel", staffDetail == null ? "" : staffDetail.getTel())
                .create());

        // The account name can be typed only when creating; when editing it is shown as plain
        // text.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("账号").isRequire(true)
                .type(staffDetail == null ? FormViewController.FormViewType.editText : FormViewController.FormViewType.text)
                .value(staffDetail == null ? "" : staffDetail.getUsername())
                .placeHolder("请输入账号")
                .field("username", staffDetail == null ? "" : staffDetail.getUsername())
                .create());

        // When editing, this field is prefilled with the stored password value; save compares
        // against that value to decide whether to hash again.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("登录密码")
                .isRequire(true)
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.password)
                .value(staffDetail == null ? "" : staffDetail.getPasswd())
                .placeHolder("请输入密码")
                .field("passwd", staffDetail == null ? "" : staffDetail.getPasswd())
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("身份证号").isRequire(true)
                .type(FormViewController.FormViewType.editText)
                .value(staffDetail == null ? "" : staffDetail.getCard())
                .placeHolder("请输入身份证")
                .field("card", staffDetail == null ? "" : staffDetail.getCard())
                .create());

        // Roles 4, 5 and 6 get the vehicle binding, order-confirmation and mobile-payment rows.
        if (type == 5 || type == 4 || type == 6) {
            // The vehicle picker is disabled for an existing staff whose contract value is 1.
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("绑定车辆").isRequire(true).disbale(staff != null && (staff.getContract() == 1 ))
                    .type(FormViewController.FormViewType.select)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(ActionCallBack callBack) {
                            // Loads the warehouse list for the current logged-in user's id, and
                            // the picker is filled through the callback it passes on.
                            GlobalDataPresenter.getInstance().getWarehouseList(2, YunXiaoBaoApplication.getUser_2().getId(), callBack);
                        }
                    })
                    .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                        @Override
                        public boolean selected(WheelPickerBean formViewBean) {
                            // A pick is accepted only if it is a Warehouse whose is_staff is not
                            // 1; anything else shows the "already bound" toast and returns false
                            // to reject it.
                            if(formViewBean instanceof Warehouse){
                                Warehouse item = (Warehouse) formViewBean;
                                if(item.getIs_staff() != 1){
                                    return true;
                                }
                            }
                            ToastUtils.showErrorToast("该车辆已被其他人绑定");
                            return false;
                        }
                    })
                    .value(staffDetail == null ? "" : CollectionsUtil.isEmpty(staffDetail.getWarehouse()) ? null
                            : staffDetail.getWarehouse().get(0).getShowName())
                    .field("warehouse", (staffDetail == null || CollectionsUtil.isEmpty(staffDetail.getWarehouse())) ? null
                            : staffDetail.getWarehouse().get(0).getValue())
                    .create());

            // New staff default to 2 for both this toggle and the mobile-payment toggle, while
            // run_order_set below defaults to 1.
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("是否需要订单确认")
                    .type(FormViewController.FormViewType.toggle)
                    .value(CoverUtil.coverInt2Boolean(staffDetail == null ? 2 : staffDetail.getOrder_sign()))
                    .field("order_sign", staffDetail == null ? 2 : staffDetail.getOrder_sign())
                    .create());

            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("移动支付")
                    .type(FormViewController.FormViewType.toggle)
                    .value(CoverUtil.coverInt2Boolean(staffDetail == null ? 2 : staffDetail.getPay_mobile()))
                    .field("pay_mobile", staffDetail == null ? 2 : staffDetail.getPay_mobile())
                    .isShowBottomLine(true)
                    .create());
        }

        // Roles 4 and 5 can be paired with another staff member.
        if (type == 5 || type == 4) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("配对业务员").type(FormViewController.FormViewType.select)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(final ActionCallBack callBack) {
                            GlobalDataPresenter.getInstance().getStaffList(26,2, new ActionCallBack<ArrayList<Staff>>() {
                                @Override
                                public void success(ArrayList<Staff> data) {
                                    // A placeholder Staff with id " " is inserted at index 0 so
                                    // the picker offers an entry for clearing the pairing ahead of
                                    // the real list.
                                    Staff cancelStaff = new Staff();
                                    cancelStaff.setId(" ");
                                    cancelStaff.setName("取消配送员");
                                    data.add(0, cancelStaff);

                                    callBack.success(data);
                                }

                                // On failure the outer callback is not called, so the picker
                                // receives no data.
                                @Override
                                public void fail() {

                                }
                            });
                        }
                    })
                    .value(staffDetail == null ? "" : staffDetail.getSend_name())
                    .field("send_staff", staffDetail == null ? "" : staffDetail.getSend_staff())
                    .create());
        }

        // Only role 5 gets the order-editing permission toggle.
        if (type == 5) {

            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("是否能修改订单")
                    .type(FormViewController.FormViewType.toggle)
                    .value(CoverUtil.coverInt2Boolean(staffDetail == null ? 1 : staffDetail.getRun_order_set()))
                    .field("run_order_set", staffDetail == null ? 1 : staffDetail.getRun_order_set())
                    .create());
        }

        // The outstanding debt row is read-only and has no field, so it is shown when editing but
        // never submitted.
        if (staffDetail != null) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("未收款欠款").isRequire(false)
                    .isShowBottomLine(false)
                    .value(staffDetail != null ? staffDetail.getLast_debt():"")
                    .type(FormViewController.FormViewType.text)
                    .create());
        }

        // The debt limit is editable for every role and is sent as "debt_limit"; a new staff
        // starts with an empty value.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("欠款上限").isRequire(false)
                .isVertical(true)
                .isShowBottomLine(false)
                .value(staffDetail != null ? staffDetail.getDebt_limit() : "")
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .field("debt_limit", staffDetail != null ? staffDetail.getDebt_limit() : "")
                .create());
    }

    @Override
    protected void save(Map<String, String> formData) {
        // The role type is added to the submitted map because no form row carries it.
        formData.put("type", type + "");
        String password = formData.get("passwd");
        // On create, the typed password is always replaced by its MD5 hash before insertInfo is
        // called.
        if (staff == null) { //新建
            formData.remove("passwd");
            formData.put("passwd", MD5Util.MD5Encode(password, false));

            StaffApiExecute.getInstance().insertInfo(new ProgressSubscriber<Object>(activity, formViewSave) {

                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("添加成功");
                }
            }, formData);
        } else {
             //设置新密码
            if (!password.equals(staffDetail.getPasswd())) {
                formData.remove("passwd");
                formData.put("passwd", MD5Util.MD5Encode(password, false));
            }
            // The update is keyed by staffDetail's value, which is available because the form only
            // exists once staffDetail has loaded.
            formData.put("id", staffDetail.getValue().toString());
            // formViewSave is passed to the progress subscriber together with the activity; on
            // success the refresh event is posted before the screen finishes.
            StaffApiExecute.getInstance().updateInfo(new ProgressSubscriber<Object>(activity, formViewSave) {

                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }
            }, formData);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Only edit mode gets the delete button and the detail request; creation just sets the
        // title.
        if (staff != null) {
            TextView tvRight = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
            tvRight.setText("删除");
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setBackgroundResource(R.drawable.tv_red_corner5);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Rapid repeat taps are ignored so only one confirm dialog opens.
                    if (DoubleClickUtil.isDoubleClick())
                        return;
                    dialog = DialogHelper1.showConfirmDialog(activity,
                            "提示",
                            "是否确认删除",
                            "确认",
                            "取消",
                            new View.OnClickListener() {//确认删除
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Map<String, String> params = new HashMap<>();
                                    // Deletion is keyed by staff.getValue(), while the detail
                                    // request below uses staff.getId().
                                    params.put("id", staff.getValue().toString());

                                    StaffApiExecute.getInstance().deInfo(new ProgressSubscriber<Object>(activity, v) {

                                        @Override
                                        public void onNext(Object o) {
                                            EventBus.getDefault().post(new DataRefreshEvent());
                                            toastAndFinifh("删除成功");
                                        }
                                    }, params);
                                }
                            }, null);

                }
            });
            addRightButton(tvRight);

            Map<String, String> params = new HashMap<>();
            params.put("id", staff.getId());

            // The request runs without a progress dialog; its result sets staffDetail and then
            // calls inflateFormView, which builds the form, since staffDetail is now non-null.
            StaffApiExecute.getInstance().getStaffContent(new NoProgressSubscriber<Staff>() {
                @Override
                public void onNext(Staff staff) {
                    StaffAddAndEditActivity.this.staffDetail = staff;
                    inflateFormView();
                }
            }, params);
            setTitle("编辑" + getTypeStr(type));
        } else {
            setTitle("新增" + getTypeStr(type));
        }
    }

    /**
     * Maps role codes 2, 4, 5, 6 and 7 to their display names; any other code returns null, which
     * string concatenation in the title turns into the text "null".
     */
    private String getTypeStr(int type) {
        switch (type){
            case 2:
                return "助理";
            case 4://车销
                return "车销业务员";
            case 5://跑单
                return "跑单业务员";
            case 6:
                return "配送业务员";
            case 7:
                return "营业员";
        }
        return null;
    }
}
