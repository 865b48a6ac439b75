/*
 * Lists customers page by page, filtered by a typed name, a customer type picked in a popup and a
 * filter bean returned from a filter screen. Each filter is kept in a field that getList reads on
 * every reload, so a filter change only stores its value and calls refreshAndLoadUtil.refresh().
 * Name typing is debounced through the handler, voice dictation fills the name box, and tapping a
 * row fetches that merchant's full record before opening the add/edit screen. The handler's
 * pending message is dropped in onDestroy.
 */
package com.cloud.sale.activity.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.CustomerAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.event.CustomerTypeChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.VoiceDictationSuccessEvent;
import com.cloud.sale.util.ParamUtil;
import com.cloud.sale.view.record.DefaultRecordButtonContrller;
import com.cloud.sale.view.record.RecordButtonLayout;
import com.cloud.sale.window.ChooseCustomerTypeWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CustomerManagerActivity extends BaseListActivity<Customer> {

    /**
     * Bottom bar text created in initPageView; getList's success callback writes the server total
     * into it, so it has to exist before the first page arrives.
     */
    private TextView totalCount;
    /**
     * Customer type taken from CustomerTypeChangeEvent; while null, no merchant_type filter is
     * sent.
     */
    private WheelPickerBean customerType;
    /**
     * Filter bean from the filter screen's result; it is passed to ParamUtil.handleShaixuanParam
     * on every list request.
     */
    private ShaiXuan shaiXuan;


    @BindView(R.id.customer_categary)
    TextView customerCategary;
    @BindView(R.id.customer_name_editText)
    EditText customerNameEditText;
    @BindView(R.id.voice_recognize)
    TextView voiceRecognize;
    @BindView(R.id.speak)
    RecordButtonLayout speak;

    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {

        adapter = new CustomerAdapter(activity, new ArrayList<Customer>(), R.layout.item_customer);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View view, Customer item) {

                // The row holds only summary data, so the full merchant is requested by its id and
                // the editor opens with the server's copy.
                Map<String, String> params = new HashMap<>();
                params.put("merchant_id", item.getValue().toString());
                MerchantApiExecute.getInstance().getMerchantContent(new ProgressSubscriber<Customer>(activity) {
                    @Override
                    public void onNext(Customer data) {
                        // This double-tap guard runs when the response arrives, not at the moment
                        // of the tap.
                        if (DoubleClickUtil.isDoubleClick()) {
                            return;
                        }
                        ActivityUtils.CustomerAddAndEditActivity(activity, data);

                    }
                }, params);

            }
        });
        return adapter;
    }

    @Override
    public void getList(int PageIndex, int PageSize) {

        Map<String, String> params = new HashMap<String, String>();
        // Paging values are sent as strings under firstRow and listRows.
        params.put("firstRow", "" + PageIndex);
        params.put("listRows", "" + PageSize);

        // Blank text sends no name, so an empty box lists all customers.
        if (customerNameEditText != null && !TextUtils.isEmpty(customerNameEditText.getText())) {
            params.put("name", customerNameEditText.getText().toString() + "");
        }

        if (customerType != null) {
            params.put("merchant_type", customerType.getValue().toString());
        }
        ParamUtil.handleShaixuanParam(shaiXuan, params);

        MerchantApiExecute.getInstance().getMerchantList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> data) {
                // Shows the server's total (getSum) with a unit character appended, independent of
                // how many rows are loaded so far.
                totalCount.setText(data.getSum() + "家");
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reports the failure to the list helper after the base subscriber's own error
                // handling.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_customer_manager;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        speak.setRecordButtonListener(new DefaultRecordButtonContrller(activity));
        setTitle("客户管理");
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        tv.setText("新增");
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.tv_green_corner5);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // A null customer opens the editor to create a new one.
                ActivityUtils.CustomerAddAndEditActivity(activity, null);
            }
        });
        addRightButton(tv);

        totalCount = addBottomContent("合计客户数", R.color.red);

        customerNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending message 100 and schedules a new one 500
                // ms ahead, so typing "abc" quickly gives a single refresh 500 ms after the last
                // key.
                handler.removeMessages(100);

                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
    }

    /**
     * Built during construction on the activity's thread, so the no-argument constructor binds it
     * to that thread's looper; any message it gets, including the debounced 100, reloads the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(VoiceDictationSuccessEvent event) {
        // Dictation results are broadcast as events; only the activity that started recording
        // applies them.
        if (event.activity != activity) {
            return;
        }
        // Setting the text also fires the TextWatcher, so a debounced refresh follows 500 ms after
        // the immediate one below.
        customerNameEditText.setText(event.result);

        // Puts the cursor after the dictated text.
        customerNameEditText.setSelection(event.result.length());
        refreshAndLoadUtil.refresh();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.customer_categary, R.id.voice_recognize, R.id.customer_shaixuan})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.customer_shaixuan:
                ActivityUtils.ShaixuanActivity(activity, 3, shaiXuan);
                break;
            case R.id.customer_categary:
                ChooseCustomerTypeWindow.show(activity);
                break;
            case R.id.voice_recognize:
                checkAudioPermission(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only once checkAudioPermission calls back; it toggles the record
                        // button panel on and off.
                        if (speak.getVisibility() == View.VISIBLE) {
                            speak.setVisibility(View.GONE);
                        } else {
                            speak.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEvent(CustomerTypeChangeEvent event) {
        // Stored for getList to read, then applied at once by refreshing.
        customerType = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3 replaces the filter; such a result has to
        // carry an Intent with a ShaiXuan under the key BEAN.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            shaiXuan = (ShaiXuan) data.getSerializableExtra("BEAN");
            refreshAndLoadUtil.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced refresh so it cannot run after the activity is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
