/*
 * Lists purchase factories page by page, filtered by the name typed in the search box, and opens a
 * factory's detail screen on tap. Each edit restarts a one-second delayed message on the handler,
 * so the list refreshes only after typing pauses; a DataRefreshEvent refreshes it at once. getList
 * sends the paging values and the optional name filter. When pageSize is 0, it also fetches the
 * money total and shows it at the bottom right.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.PurchaseFactoryAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Sum;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PurchaseFactoryListFragment extends BaseListFragment<Factory> {

    @BindView(R.id.factory_editText)
    EditText factoryEditText;

    public static PurchaseFactoryListFragment getInsatnce() {
        PurchaseFactoryListFragment fragment = new PurchaseFactoryListFragment();
        return fragment;
    }

    @Override
    protected BaseRecyeViewAdapter<Factory> getAdapter() {
        if (adapter == null) {
            adapter = new PurchaseFactoryAdapter(activity, new ArrayList<Factory>(),
                    R.layout.item_purchase_factory);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Factory>() {
                @Override
                public void onItemClick(View view, Factory factory) {
                    // A tap that counts as a double click is dropped, so the detail screen is
                    // opened only once.
                    if (DoubleClickUtil.isDoubleClick()) return;
                    ActivityUtils.PurchaseFactoryDetail(activity, factory);
                }
            });
        }
        isVisible = true;
        return adapter;
    }

    @Override
    public void getList(int pageSize, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("listRows", ((Integer) pageSize).toString());
        params.put("firstRow", ((Integer) offset).toString());
        // An empty search box leaves out the name key entirely, so no name filter is sent.
        if (!TextUtils.isEmpty(factoryEditText.getText())) {
            params.put("name", factoryEditText.getText().toString());
        }
        FactoryApiExecute.getInstance().getPurchaseFactoryList(new NoProgressSubscriber<PageList<Factory>>() {
            @Override
            public void onNext(PageList<Factory> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

        // The total is requested only when pageSize is 0. Calls with any other page size leave the
        // existing bottom view unchanged.
        if (pageSize == 0) {
            FactoryApiExecute.getInstance().getPurchaseMoneySum(new NoProgressSubscriber<Sum>() {
                @Override
                public void onNext(Sum sum) {
                    // Clearing first means each new total replaces the old bottom row instead of
                    // adding another one.
                    clearBottomView();
                    // The sum is formatted by formatDouble and shown after a "¥ " prefix.
                    addBottomContentInRight("合计", R.color.red)
                            .setText("¥ " + StringFormatUtil.formatDouble(sum.getSum()));
                }
            }, null);
        }
    }

    @Override
    protected void initAllMembersView(View rootView, Bundle savedInstanceState) {
        super.initAllMembersView(rootView, savedInstanceState);
        isVisible = true;
        factoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending message before posting a new one debounces typing. For
                // example, typing "abc" quickly leaves one refresh queued, due one second after
                // the last letter.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });
    }

    /**
     * Every message this handler receives, which in this file is only message 100, triggers a list
     * refresh that reads the current search text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_purchase_factory_list;
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed refresh so it cannot run after the fragment is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
