/*
 * Shows a paged list of point records with optional start-date, end-date and type filters, plus a
 * total passed in by the caller. The base list class drives getList with an offset and a page
 * size; getList adds whichever filters are set and hands the result or the failure to
 * refreshAndLoadUtil. Each filter is set from a dialog or picker in onClick, stored in a field and
 * shown on its label. It is then followed by a call to refreshAndLoadUtil.refresh.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.JifenAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Jifen;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分记录
 */

public class JifenRecordActivity extends BaseListActivity<Jifen> {


    /**
     * Total points text read from the launch bundle under key "STRING" and shown as-is in totalTv.
     */
    String total;


    @BindView(R.id.choose_start_time)
    TextView chooseStartTime;
    @BindView(R.id.choose_start_time_ll)
    LinearLayout chooseStartTimeLl;
    @BindView(R.id.choose_end_time)
    TextView chooseEndTime;
    @BindView(R.id.choose_end_time_ll)
    LinearLayout chooseEndTimeLl;
    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.choose_type_ll)
    LinearLayout chooseTypeLl;

    /**
     * Date strings returned by the date dialog, sent unchanged as begin_time and end_time. Each is
     * null until picked, which leaves that bound out of the request.
     */
    private String startDateSenond;//开始日期
    private String endDateSenond;//结束日期
    /**
     * Selected record type; it is null until picked, which leaves type out of the request.
     */
    private WheelPickerBean customerStatus;
    @BindView(R.id.total)
    TextView totalTv;

    @Override
    protected boolean initIntent(Bundle bundle) {
        total = bundle.getString("STRING");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Jifen> getAdapter() {
        // The total is written when the adapter is first built, so totalTv must already be bound
        // by then. Later calls reuse the adapter and skip both steps.
        if (adapter == null) {
            totalTv.setText(total);
            adapter = new JifenAdapter(activity, new ArrayList(), R.layout.item_jifen);
        }
        return adapter;
    }

    @OnClick({R.id.choose_end_time_ll, R.id.choose_start_time_ll, R.id.choose_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_end_time_ll:
                ShowChooseTimeDailog.DateWightDialog(JifenRecordActivity.this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String dateSenond) {
                        endDateSenond = dateSenond;
                        // The label shows the picked value reformatted with the yyyyMMdd pattern,
                        // while the field keeps the dialog's raw string for the request.
                        chooseEndTime.setText(DateUtil.formatDateByFormat(dateSenond, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_start_time_ll:
                ShowChooseTimeDailog.DateWightDialog(JifenRecordActivity.this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String dateSenond) {
                        startDateSenond = dateSenond;
                        chooseStartTime.setText(DateUtil.formatDateByFormat(dateSenond, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_type_ll:
                GlobalDataPresenter.getInstance().getJifenTypes(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> wheelPickerBeans) {
                        NormalPickerView<WheelPickerBean> picker = new NormalPickerView(activity, "选择状态", wheelPickerBeans);
                        picker.setPickerViewListener(new PickerViewListener<WheelPickerBean>() {
                            // The parameter shadows the field of the same name, so the assignment
                            // below goes through JifenRecordActivity.this to reach the field.
                            @Override
                            public void onSelected(WheelPickerBean customerStatus) {
                                super.onSelected(customerStatus);
                                chooseType.setText(customerStatus.getShowName());
                                JifenRecordActivity.this.customerStatus = customerStatus;
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        picker.showPicker();
                    }

                    // A failed type fetch shows no picker and leaves the filter unchanged.
                    @Override
                    public void fail() {

                    }
                });
                break;
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jifen_record;
    }


    @Override
    public void getList(int firstRow, int listParam) {

        Map<String, String> submitParam = new HashMap<String, String>();

        submitParam.put("firstRow", firstRow + "");
        submitParam.put("listRows", listParam + "");

        // Filters are added only when set. With only a start date picked, the request holds
        // firstRow, listRows and begin_time; with nothing picked, it holds just the two paging
        // keys.
        if (!TextUtils.isEmpty(startDateSenond)) {
            submitParam.put("begin_time", startDateSenond);
        }

        if (!TextUtils.isEmpty(endDateSenond)) {
            submitParam.put("end_time", endDateSenond);
        }

        if (customerStatus != null) {
            // The type is sent as the string form of the picker value.
            submitParam.put("type", customerStatus.getValue().toString());
        }

        StaffApiExecute.getInstance().getJIfenList(new NoProgressSubscriber<PageList<Jifen>>() {
            @Override
            public void onNext(PageList<Jifen> c) {
                refreshAndLoadUtil.loadSuccess(c);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, submitParam);
    }
}
