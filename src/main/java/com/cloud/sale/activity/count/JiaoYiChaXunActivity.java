/*
 * Lists sales orders page by page and filters them by date range, salesperson, customer name and
 * customer type. Boss and assistant users get two tabs: the first filters by salesperson and the
 * second by customer. Other users have the tabs hidden, and their queries always carry their own
 * id as staff_id. Each filter change calls refreshAndLoadUtil.refresh, and getList then rebuilds
 * the request from the current fields. Typing in the name box is debounced through handler message
 * 100. A chosen customer type arrives as a CustomerTypeChangeEvent.
 */
package com.cloud.sale.activity.count;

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

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.OrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.CustomerTypeChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.window.ChooseCustomerTypeWindow;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class JiaoYiChaXunActivity extends BaseListActivity<Order> implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.choose_start_time_ll)
    LinearLayout chooseStartTimeLl;
    @BindView(R.id.choose_end_time_ll)
    LinearLayout chooseEndTimeLl;
    @BindView(R.id.choose_start_time)
    TextView chooseStartTime;
    @BindView(R.id.choose_end_time)
    TextView chooseEndTime;
    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    @BindView(R.id.tabDivider)
    View tabDivider;
    /**
     * A null value means no salesperson filter is applied.
     */
    Staff staff;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.choose_category_name)
    TextView chooseCategoryName;
    @BindView(R.id.choose_category_ll)
    LinearLayout chooseCategoryLl;
    @BindView(R.id.customer_name_editText)
    EditText customerNameEditText;
    /**
     * These hold the raw strings returned by the date dialog. They are sent unchanged as
     * begin_time and end_time and are formatted only for display.
     */
    private String startDateSenond;
    private String endDateSenond;
    /**
     * This field is updated on every text change, even before the debounced refresh runs.
     */
    String customerName;
    /**
     * A null value means no customer-type filter is applied, and the label then reads the "all"
     * text.
     */
    private WheelPickerBean customerType;


    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        // The adapter starts empty and is filled page by page through refreshAndLoadUtil.
        adapter = new OrderAdapter(activity, new ArrayList<Order>(), R.layout.item_order_jiaoyichaxun);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View v, Order order) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.OrderDetailActivity(activity, order, 1);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> params = new HashMap<>();
        params.put("firstRow", firstRow + "");
        params.put("listRows", listRows + "");
        params.put("status", "5");
        // Tab visibility stands in for the user's role, because initPageView hides the tab layout
        // for users who are neither boss nor assistant.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            // Only the selected tab's filters are sent. For example, if a salesperson was picked
            // and the user then switches to tab 1 and types "abc", only merchant_name=abc is sent,
            // while the salesperson stays stored.
            if (tabLayout.getSelectedTabPosition() == 0 && staff != null) {
                params.put("staff_id", staff.getValue() + "");
            }

            if (tabLayout.getSelectedTabPosition() == 1 && !TextUtils.isEmpty(customerName)) {
                params.put("merchant_name", customerName);
            }
            if (tabLayout.getSelectedTabPosition() == 1 && customerType != null) {
                params.put("merchant_type", customerType.getValue().toString());
            }
        } else {
            // Without tabs, staff_id is always the logged-in user's id, and both customer filters
            // apply together.
            params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            if (!TextUtils.isEmpty(customerName)) {
                params.put("merchant_name", customerName);
            }
            if (customerType != null) {
                params.put("merchant_type", customerType.getValue().toString());
            }
        }

        // When neither date is set, time_type "1" is sent in place of a range. If only one date is
        // set, only that bound is sent.
        if (TextUtils.isEmpty(startDateSenond) && TextUtils.isEmpty(endDateSenond)) {
            params.put("time_type", "1");
        } else {
            if (!TextUtils.isEmpty(startDateSenond)) {
                params.put("begin_time", startDateSenond);
            }
            if (!TextUtils.isEmpty(endDateSenond)) {
                params.put("end_time", endDateSenond);
            }
        }
        OrderApiExecute.getInstance().getSellList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> orderPageList) {
                refreshAndLoadUtil.loadSuccess(orderPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Override
    protected void initPageView() {
        // Boss and assistant users get one title, and all other users get the other.
        if (YunXiaoBaoApplication.isAssistant() || YunXiaoBaoApplication.isBoss()) {
            setTitle("订单列表");
        } else {
            setTitle("交易查询");
        }
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant() ) {
            tabLayout.addTab(tabLayout.newTab().setText("业务员"));
            tabLayout.addTab(tabLayout.newTab().setText("客户"));
            ViewUtil.setIndicator(activity, tabLayout, 40);
            tabLayout.setOnTabSelectedListener(this);
            // The manager view starts on the salesperson tab, so the customer-type chooser and the
            // name box are hidden.
            chooseCategoryLl.setVisibility(View.GONE);
            customerNameEditText.setVisibility(View.GONE);
            tabLayout.getTabAt(0).select();
        } else {
            // Non-managers see only the customer filters; the tabs, the divider and the
            // salesperson chooser are hidden.
            tabLayout.setVisibility(View.GONE);
            tabDivider.setVisibility(View.GONE);
            chooseStaffLl.setVisibility(View.GONE);
            chooseCategoryLl.setVisibility(View.VISIBLE);
            customerNameEditText.setVisibility(View.VISIBLE);
            if (customerType != null) {
                chooseCategoryName.setText(customerType.getShowName());
            } else {
                chooseCategoryName.setText("全部");
            }
            if (customerName != null) {
                customerNameEditText.setText(customerName);
            }
        }

        customerNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change removes the pending message 100 and queues a new one 1000 ms later.
                // Typing "abc" quickly therefore triggers one onViewRefresh, a second after the
                // last key.
                customerName = s.toString();
                // refresh only after typing has paused for a second
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });
        // The base setup runs only after the tabs, visibility and listeners are configured, so
        // whatever the base class does from here sees them in place.
        super.initPageView();
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jiaoyichaxun;
    }


    @OnClick({R.id.choose_start_time_ll, R.id.choose_end_time_ll, R.id.choose_staff_ll, R.id.choose_category_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_start_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String time) {
                        // The raw time string is stored for the request and shown formatted with
                        // DateUtil.sdf_yyyyMMdd, and then the list reloads.
                        startDateSenond = time;
                        chooseStartTime.setText(DateUtil.formatDateByFormat(time, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_end_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String time) {
                        endDateSenond = time;
                        chooseEndTime.setText(DateUtil.formatDateByFormat(time, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_staff_ll:
                // The salesperson list is fetched each time the chooser is tapped. fail() does
                // nothing, so no picker appears when the fetch fails.
                GlobalDataPresenter.getInstance().getStaffList(new ActionCallBack<ArrayList<Factory>>() {
                    @Override
                    public void success(ArrayList<Factory> data) {
                        NormalPickerView pickerView = new NormalPickerView<Factory>(activity, "选择业务员", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                chooseStaffName.setText(bean.getShowName());
                                staff = (Staff) bean;
                                // The new salesperson is stored before refresh, so the next
                                // getList sends it as staff_id.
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

            case R.id.choose_category_ll:
                // The window only opens here; the chosen type is applied in
                // onEvent(CustomerTypeChangeEvent).
                ChooseCustomerTypeWindow.show(activity);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The reload is triggered before the filter views switch, because getList reads the
        // selected tab position and the stored fields, not these views.
        refreshAndLoadUtil.refresh();
        if (tab.getPosition() == 0) {
            chooseStaffLl.setVisibility(View.VISIBLE);
            chooseCategoryLl.setVisibility(View.GONE);
            if (staff != null) {
                chooseStaffName.setText(staff.getName());
            } else {
                chooseStaffName.setText("全部");
            }
            customerNameEditText.setVisibility(View.GONE);
        } else if (tab.getPosition() == 1) {
            chooseStaffLl.setVisibility(View.GONE);
            chooseCategoryLl.setVisibility(View.VISIBLE);
            customerNameEditText.setVisibility(View.VISIBLE);
            if (customerType != null) {
                chooseCategoryName.setText(customerType.getShowName());
            } else {
                chooseCategoryName.setText("全部");
            }
            if (customerName != null) {
                // Setting the text fires afterTextChanged, which queues another debounced refresh
                // one second later.
                customerNameEditText.setText(customerName);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The handler is created while the activity is set up, and any message it receives triggers
     * onViewRefresh. Only message 100 is ever sent to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onViewRefresh();
        }
    };

    @Subscribe
    public void onEvent(DataRefreshEvent refreshEvent) {
        // Any DataRefreshEvent reloads the list with the current filters.
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(CustomerTypeChangeEvent changeEvent) {
        // The event's category updates both the label and the stored filter before the reload
        // reads it.
        chooseCategoryName.setText(changeEvent.category.getShowName());
        customerType = changeEvent.category;
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending debounced message keeps onViewRefresh from running after the
        // activity is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
