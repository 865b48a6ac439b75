/*
 * Shows a paged list of BaiFangDetail records that can be narrowed by a time-type tab, a date
 * range, a staff member and a customer. getList builds each request from whichever of these
 * filters are set and passes the response or failure to refreshAndLoadUtil. Every filter change
 * calls refreshAndLoadUtil.refresh() so the list is requested again with the new values. Staff and
 * customer choices come from pickers filled through GlobalDataPresenter, and they are kept in
 * fields that later requests read. Tapping a row opens ActivityUtils.LiDianZhaoPianActivity for
 * that record.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.BaiFangDeatilAdapter2;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaiFangListActivity extends BaseListActivity<BaiFangDetail> {

    @BindView(R.id.queryTime)
    QueryTimeView queryTime;
    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    @BindView(R.id.choose_customer_name)
    TextView chooseCustomerName;
    @BindView(R.id.choose_customer_ll)
    LinearLayout chooseCustomerLl;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    /**
     * Null until a staff member is picked, and while null getList sends no staff_id. Once it is
     * set it stays in every later request, because nothing shown here clears it.
     */
    private Staff staff;
    private Customer customer;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_baifang_list_lidian;
    }

    @Override
    public BaseRecyeViewAdapter<BaiFangDetail> getAdapter() {
        // The adapter starts with an empty list and is stored in the inherited adapter field. Rows
        // arrive later through refreshAndLoadUtil.
        adapter = new BaiFangDeatilAdapter2(activity, new ArrayList<BaiFangDetail>(), R.layout.item_baifang_detail2);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<BaiFangDetail>() {
            @Override
            public void onItemClick(View view, BaiFangDetail data) {
                // A tap that DoubleClickUtil reports as a double click is dropped, so one record
                // does not open two screens.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.LiDianZhaoPianActivity(activity, data);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int start, int length) {
        Map<String, String> param = new HashMap<>();
        // Paging values are sent as strings. For example, with start 20 and length 10 the request
        // carries firstRow "20" and listRows "10".
        param.put("firstRow", start + "");
        param.put("listRows", length + "");
        // The time type is the tag of the tab currently checked in queryTime, turned into text by
        // string concatenation.
        param.put("time_type", queryTime.getCheckedView().getTag() + "");
        // ParamUtil adds the date-range entries taken from chooseTime to the same map.
        ParamUtil.handleChooseTimeViewParam(chooseTime, param);
        // Staff and customer are optional filters. Their ids are added only after a choice has
        // been made in the matching picker.
        if (staff != null) {
            param.put("staff_id", staff.getValue().toString());
        }
        if (customer != null) {
            param.put("merchant_id", customer.getValue().toString());
        }

        MerchantApiExecute.getInstance().getBaiFangDetailList(new NoProgressSubscriber<PageList<BaiFangDetail>>() {
            @Override
            public void onNext(PageList<BaiFangDetail> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then refreshAndLoadUtil is told through
                // loadFailer that the load failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);

    }

    @Override
    protected void initPageView() {
        // Base setup runs first. The two listeners below then make any change of time tab or date
        // range start a refresh, so getList reads the new filter values.
        super.initPageView();
        setTitle("拜访明细");
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String value) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
    }

    @OnClick({R.id.choose_customer_ll, R.id.choose_staff_ll})
    public void onViewClicked(View view) {
        // A rapid second tap on either row is ignored, so two lists are not requested and two
        // pickers are not opened.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.choose_customer_ll:
                // The customer picker appears only after getMerchantList succeeds. fail is empty,
                // so a failed load shows nothing and leaves the current filter as it was.
                GlobalDataPresenter.getInstance().getMerchantList(null, new ActionCallBack<ArrayList<Customer>>() {
                    @Override
                    public void success(ArrayList<Customer> data) {
                        NormalPickerView<Customer> pickerView = new NormalPickerView<Customer>(activity, "选择客户", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                // The cast to Customer holds because this picker was built from a
                                // Customer list. The label is updated and the refresh sends the
                                // new merchant_id.
                                customer = (Customer) bean;
                                chooseCustomerName.setText(customer.getName());
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.choose_staff_ll:
                // The staff picker works the same way: it appears only when getStaffList succeeds,
                // and a failure changes nothing.
                GlobalDataPresenter.getInstance().getStaffList(new ActionCallBack<ArrayList<Staff>>() {
                    @Override
                    public void success(ArrayList<Staff> data) {
                        NormalPickerView<Staff> pickerView = new NormalPickerView<Staff>(activity, "选择业务员", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                // Storing the Staff before calling refresh ensures the reloaded
                                // list already carries the new staff_id.
                                staff = (Staff) bean;
                                chooseStaffName.setText(staff.getName());
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
        }
    }
}
