/*
 * Shows a paged, searchable list of Factory records in a fragment, using one
 * PurchaseFactoryAdapter that is built once and then reused. The base list class drives paging
 * through getList. getList sends the page window and any typed name to the factory list request
 * and passes the result to refreshAndLoadUtil. Typing in the search box and any DataRefreshEvent
 * both start that cycle again through refresh. When listRows is 0, a second request fetches a
 * money total for the bottom bar, and tapping a row opens the factory detail screen unless the tap
 * counts as a double click.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.PurchaseFactoryAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Sum;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.view.DelayTextWatcher;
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

public class WanglaizhangFactoryListFragment extends BaseListFragment<Factory> {

    @BindView(R.id.factory_editText)
    EditText factoryEditText;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * Returns a new instance on each call and sets no arguments on it.
     */
    public static WanglaizhangFactoryListFragment getInsatnce() {
        return new WanglaizhangFactoryListFragment();
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_purchase_factory_list;
    }

    @Override
    protected BaseRecyeViewAdapter<Factory> getAdapter() {
        // The adapter and its click listener are created only on the first call. Later calls
        // return the same object, so its rows and listener are kept across repeated lookups.
        if (adapter == null) {
            adapter = new PurchaseFactoryAdapter(activity, new ArrayList<Factory>(), R.layout.item_purchase_factory);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Factory>() {
                @Override
                public void onItemClick(View v, Factory factory) {
                    // Taps that DoubleClickUtil treats as a repeat are dropped, so one tap opens
                    // one detail screen.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    ActivityUtils.WanglaizhangFactoryDetail(activity, factory);
                }
            });
        }
        isVisible = true;
        return adapter;
    }

    @Override
    public void getList(int listRows, int firstRow) {
        Map<String, String> map = new HashMap<>();
        map.put("listRows", listRows + "");
        map.put("firstRow", firstRow + "");
        // The name filter is sent only when the box holds text; with an empty box the request
        // carries just the page window.
        if (!TextUtils.isEmpty(factoryEditText.getText())) {
            map.put("name", factoryEditText.getText().toString());
        }

        FactoryApiExecute.getInstance().getFactoryList(new NoProgressSubscriber<PageList<Factory>>() {
            @Override
            public void onNext(PageList<Factory> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loader is told the page failed after the base subscriber has handled the
                // error itself.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);

        // The total is requested only when listRows is 0. It is sent with a null parameter map, so
        // the name filter is not applied to it.
        if (listRows == 0) {
            FactoryApiExecute.getInstance().getFactoryMoneySum(new NoProgressSubscriber<Sum>() {
                @Override
                public void onNext(Sum sum) {
                    // Clearing first keeps a single total in the bottom bar when this runs again.
                    // For example, a sum of 12.5 is shown as "¥ " followed by StringFormatUtil's
                    // formatting of 12.5.
                    clearBottomView();
                    addBottomContentInRight("合计", R.color.red).setText("¥ " + StringFormatUtil.formatDouble(sum.getSum()));
                }
            }, null);
        }
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        isVisible = true;
        hint.setText("此页面为厂家操作，自动扣减，没有操作权限！");
        // Edits reach refresh only through DelayTextWatcher's delayAction callback, and the reload
        // reads the current text as its name filter.
        factoryEditText.addTextChangedListener(new DelayTextWatcher() {
            @Override
            public void delayAction(String s) {
                refreshAndLoadUtil.refresh();
            }
        });
    }


    /**
     * Any DataRefreshEvent received here reloads the list with the current filter.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent message) {
        refreshAndLoadUtil.refresh();
    }
}
