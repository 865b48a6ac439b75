/*
 * Shows a paged list of orders awaiting payment, loaded through OrderApiExecute.getPayList. When
 * the intent carries a customer under "BEAN", the list is fixed to that customer and the logged-in
 * user, and the search bar is hidden. Otherwise the user filters by customer name, staff and a
 * start and end date. Each filter change stores its value in a field and calls refresh, and
 * getList reads those fields into the request. Typing in the name box is debounced through the
 * handler, and onDestroy empties that handler's queue.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.PayOrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PayOrdersListActivity extends BaseListActivity<Order> {

    /**
     * Set from the "BEAN" extra; when non-null it selects the fixed-customer branch in getList and
     * hides the search bar in initPageView.
     */
    Customer customer;
    @Override
    protected boolean initIntent(Bundle extras) {
        customer = (Customer) extras.getSerializable("BEAN");
        return super.initIntent(extras);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        // The adapter is built only once, so setCustomer sees whatever initIntent stored before
        // the first call; a later change to customer would not reach the adapter.
        if(adapter == null){
            adapter = new PayOrderAdapter(activity, new ArrayList<Order>(),R.layout.item_pay_order);
            ((PayOrderAdapter)adapter).setCustomer(customer);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
                @Override
                public void onItemClick(View v, Order data) {
                    if(DoubleClickUtil.isDoubleClick())
                        return;

                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // Paging values travel as strings; firstRow 20 and listRows 10 are sent as "20" and "10".
        Map<String,String> paramsMap=new HashMap<String,String>();
        paramsMap.put("firstRow",firstRow+"");
        paramsMap.put("listRows",listRows+"");
        // Without a fixed customer only the filters that are set are sent: null or empty dates, a
        // null staff and an empty name are left out, so with nothing chosen the request carries
        // just the two paging keys.
        if(customer == null){
            if(!TextUtils.isEmpty(startDateSenond))
                paramsMap.put("begin_time",startDateSenond);
            if(!TextUtils.isEmpty(endDateSenond))
                paramsMap.put("end_time",endDateSenond);
            if(staff != null)
                paramsMap.put("staff_id",staff.getValue()+"");
            if(!TextUtils.isEmpty(customerName))
                paramsMap.put("merchant_name",customerName);
        }else{
            // With a fixed customer the search fields are ignored and staff_id is the logged-in
            // user's id, not a picked staff.
            paramsMap.put("merchant_id",customer.getValue().toString());
            paramsMap.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        }
        OrderApiExecute.getInstance().getPayList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }

            @Override
            public void onNext(PageList<Order> model) {
                refreshAndLoadUtil.loadSuccess(model);
            }
        }, paramsMap);
    }

    @BindView(R.id.customer_name_editText)
    EditText customerNameEditText;
    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    @BindView(R.id.choose_start_time)
    TextView chooseStartTime;
    @BindView(R.id.choose_start_time_ll)
    LinearLayout chooseStartTimeLl;
    @BindView(R.id.choose_end_time)
    TextView chooseEndTime;
    @BindView(R.id.choose_end_time_ll)
    LinearLayout chooseEndTimeLl;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;

    /**
     * Chosen in the staff picker; null means no staff_id filter.
     */
    Staff staff;
    /**
     * Copied from the name box on every edit; sent as merchant_name only when not empty.
     */
    String customerName;
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("待付款订单");
        // The name listener is attached only in the same case where getList reads the filter
        // fields.
        if(customer==null) {
            searchLL.setVisibility(View.VISIBLE);
            customerNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    customerName = editable.toString();
                    // Refresh one second after the last edit
                    handler.removeMessages(100);
                    handler.sendEmptyMessageDelayed(100,1000);
                }
            });
        } else
            searchLL.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent){
        // Any DataRefreshEvent reloads the list using the current filter fields.
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pay_order_list;
    }

    @Override
    protected void onDestroy() {
        // Dropping every queued message keeps a pending debounced refresh from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.choose_end_time_ll, R.id.choose_staff_ll, R.id.choose_start_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_end_time_ll:
                // Both date rows keep the raw string from the dialog for the request, show it
                // reformatted with sdf_yyyyMMdd, and refresh so getList sends the new bound.
                ShowChooseTimeDailog.DateWightDialog(this,new ShowChooseTimeDailog.DialogResultStr(){

                    @Override
                    public void result(String time) {
                        endDateSenond = time;
                        chooseEndTime.setText(DateUtil.formatDateByFormat(time,DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_staff_ll:
                // The staff list is fetched on every tap; on success a picker is built over it,
                // and a selection stores the staff, shows its name and refreshes. On failure the
                // screen stays as it is.
                GlobalDataPresenter.getInstance().getStaffList(new ActionCallBack<ArrayList<Factory>>(){

                    @Override
                    public void success(ArrayList<Factory> data) {
                        final NormalPickerView<WheelPickerBean> wheelPickerBeanNormalPickerView = new NormalPickerView(activity,"选择业务员",data);
                        wheelPickerBeanNormalPickerView.setPickerViewListener(new PickerViewListener<WheelPickerBean>(){
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                chooseStaffName.setText(wheelPickerBean.getShowName());
                                staff = (Staff) wheelPickerBean;
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        wheelPickerBeanNormalPickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.choose_start_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this,new ShowChooseTimeDailog.DialogResultStr(){

                    @Override
                    public void result(String time) {
                        startDateSenond = time;
                        chooseStartTime.setText(DateUtil.formatDateByFormat(time,DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
        }
    }

    /**
     * Raw time strings from the date dialogs, sent unchanged as begin_time and end_time; null
     * until a date is picked.
     */
    private String startDateSenond;
    private String endDateSenond;

    /**
     * Every message, whatever its what code, calls onViewRefresh; this class posts only the
     * debounced message 100.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onViewRefresh();
        }
    };
}
