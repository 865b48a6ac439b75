/*
 * Shows a paged list of orders, and the request it sends depends on an integer type read from the
 * launch intent. initIntent reads type and an optional Customer, initPageView adds either a search
 * box (any type but 38) or a fixed title (38), and getList builds the request parameters for each
 * page. Type 3 loads through getSetList with status 103, and type 38 loads through getList
 * filtered by the current user as transport and by the given customer. Typing in the search box,
 * or any DataRefreshEvent, reloads the list through refreshAndLoadUtil.
 */
package com.cloud.sale.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.OrderAdapter;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderListActivity extends BaseListActivity<Order> {


    /**
     * Assigns the inherited adapter field as well as returning it, and starts it with an empty
     * list that page loads fill.
     */
    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        adapter = new OrderAdapter(activity, new ArrayList<>(), R.layout.item_order_320);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, Order item) {
                // Ignores a tap that DoubleClickUtil reports as a repeat, so one tap opens one
                // detail screen.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Passes the list's type to the detail screen along with the tapped order.
                ActivityUtils.OrderDetailActivity(activity, item,type);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // editText is null for type 38, and an empty box adds no name filter, so merchant_name is
        // sent only when there is text.
        if (editText!=null&&!TextUtils.isEmpty(editText.getText())) {
            map.put("merchant_name", "" + editText.getText().toString());
        }
        // Only types 3 and 38 issue a request. Both hand the page to refreshAndLoadUtil on
        // success, and on error they report failure to it after the base subscriber's own
        // handling.
        if(type==3){
            map.put("status", "103");
            OrderApiExecute.getInstance().getSetList(
                    new NoProgressSubscriber<PageList<Order>>(){
                        @Override
                        public void onNext(PageList<Order> productPageList) {
                            refreshAndLoadUtil.loadSuccess(productPageList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            refreshAndLoadUtil.loadFailer();
                        }
                    },map);
        }else if(type==38){
            map.put("status", "4");
            map.put("type","1");
            //为了配送单
            map.put("transport_id", YunXiaoBaoApplication.getUser_2().getId());
            map.put("merchant_id",customer.getValue().toString());
            OrderApiExecute.getInstance().getList(
                    new NoProgressSubscriber<PageList<Order>>(){
                        @Override
                        public void onNext(PageList<Order> productPageList) {
                            refreshAndLoadUtil.loadSuccess(productPageList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            refreshAndLoadUtil.loadFailer();
                        }
                    },map);
        }
    }

    /**
     * Stays null when the screen is opened with type 38.
     */
    private EditText editText;
    @Override
    protected void initPageView() {
        super.initPageView();

        // Type 38 gets the title instead of the search box, which is why getList checks editText
        // for null.
        if (type!=38) {
            //搜索
            editText= (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext,null);
            editText.setHint("搜索客户名称");
            setMiddleView(editText);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit cancels the pending message 100 and schedules a new one 500 ms
                    // later, so typing four characters quickly triggers a single refresh 500 ms
                    // after the last key.
                    handler.removeMessages(100);
                    handler.sendEmptyMessageDelayed(100,500);
                }
            });
        }else if(type==38){
            setTitle("配送任务");
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; every message, whatever its what, triggers a refresh.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending search message keeps a refresh from running after the activity is
        // gone.
        handler.removeMessages(100);
        super.onDestroy();
    }

    Customer customer;
    @Override
    protected boolean initIntent(Bundle bundle) {
        // Arguments may arrive nested under BUNDLE or directly in the bundle. A nested BUNDLE
        // takes precedence, and type defaults to 3 when INTEGER is absent.
        if(bundle.getBundle("BUNDLE")!=null){
            type=bundle.getBundle("BUNDLE").getInt("INTEGER",3);
            customer= (Customer) bundle.getBundle("BUNDLE").getSerializable("BEAN");
        }else{
            type=bundle.getInt("INTEGER",3);
            customer= (Customer) bundle.getSerializable("BEAN");
        }

        return super.initIntent(bundle);
    }

    /**
     * Only the values 3 and 38 change behaviour in getList and initPageView.
     */
    int type;

    //刷新
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Any DataRefreshEvent that EventBus delivers reloads the list; delivery happens only
        // while the activity is registered with EventBus.
        refreshAndLoadUtil.refresh();
    }
}
