/*
 * Lists customers with their purchase and profit amounts for a period. The list is filtered by
 * preset time, custom date range, typed customer name and a customer type carried in by a
 * CustomerTypeChangeEvent. Edits to the name are debounced through handler, so only the last edit
 * within 500 ms triggers a reload. A first-page load also fetches totals for the bottom bar, and
 * the profit total exists only for a boss. Tapping a row opens the detail screen with the current
 * time filters only, not the name or type filter.
 */
package com.cloud.sale.activity.count;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CustomerCountAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.event.CustomerTypeChangeEvent;
import com.cloud.sale.util.ParamUtil;
import com.cloud.sale.window.ChooseCustomerTypeWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CustomerCountActivity extends BaseListActivity<Customer> {
    @BindView(R.id.queryTime)
    QueryTimeView queryTime;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    private TextView allPrice, allProfit;
    @BindView(R.id.customer_categary)
    TextView customerCategary;
    @BindView(R.id.customer_name_editText)
    EditText customerNameEditText;

    /**
     * The picked customer type, set by onEvent. While it is null, no merchant_type is sent.
     */
    private WheelPickerBean customerType;

    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {
        adapter = new CustomerCountAdapter(activity, new ArrayList<>(), R.layout
                .item_customer_count);
        // A row click rebuilds only the time-related parameters, so the detail screen covers the
        // same period as this list. It is not filtered by name or type.
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View view, Customer customer) {
                if(DoubleClickUtil.isDoubleClick())return;
                HashMap<String, String> map = new HashMap<>();
                if (queryTime.getCheckedView().getTag() != null) {
                    map.put("time_type", queryTime.getCheckedView().getTag().toString());
                }
                ParamUtil.handleChooseTimeViewParam(chooseTime, map);
                ActivityUtils.CustomerCountDetailAcitivity(activity,customer,map);

            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        if (queryTime.getCheckedView().getTag() != null) {
            map.put("time_type", queryTime.getCheckedView().getTag().toString());
        }
        // TextUtils.isEmpty keeps an empty search box from sending an empty merchant_name.
        if (customerNameEditText != null && !TextUtils.isEmpty(customerNameEditText.getText())) {
            map.put("merchant_name", customerNameEditText.getText().toString() + "");
        }
        if (customerType != null) {
            map.put("merchant_type", customerType.getValue().toString());
        }
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);
        MerchantApiExecute.getInstance().countSellInfo(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> commodityPageList) {
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
        // Totals ignore paging, so they are fetched only on the first page, the same way as the
        // commodity count screen.
        if (firstRow == 0) {
            MerchantApiExecute.getInstance().getProfit(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    allPrice.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
                    if (YunXiaoBaoApplication.isBoss()) {
                        allProfit.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
                    }
                }
            }, map);
        }
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("客户销售情况");

        // These headers are the same for every user, while the profit total in the bottom bar is
        // added only for a boss.
        setListTitle("客户名称", "进货额", "利润额", R.layout.item_tv3_1);

        allPrice = addBottomContent("总销售", R.color.red);
        if (YunXiaoBaoApplication.isBoss()) {
            allProfit = addBottomContent("总利润", R.color.green);
        }
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String type) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
        customerNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending message 100 and schedules a new one. Typing "abc"
                // quickly therefore causes one refresh, 500 ms after the "c".
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
    }

    /**
     * handleMessage ignores msg.what, so any message it receives reloads the list. The no-argument
     * Handler posts to the looper of the thread that constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_customercount;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending debounced search so no refresh runs after the activity is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }

    @OnClick(R.id.customer_categary)
    public void onViewClicked() {
        // Ignores a rapid second tap so the type picker window is not shown twice.
        if (DoubleClickUtil.isDoubleClick()) return;
        ChooseCustomerTypeWindow.show(activity);
    }

    @Subscribe
    public void onEvent(CustomerTypeChangeEvent event) {
        customerType = event.category;
        refreshAndLoadUtil.refresh();
    }
}
