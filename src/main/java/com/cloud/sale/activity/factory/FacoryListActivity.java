/*
 * Pages through the factory list, filtered by the name typed into factoryEditText, and lets the
 * user open a factory or start binding one. Paging goes from BaseListActivity into getList, which
 * calls getFactoryList and reports the outcome to refreshAndLoadUtil. Edits to the search box are
 * debounced through handler, and a DataRefreshEvent also reloads the list. Tapping a row first
 * fetches that factory's details with getFactoryDetail and only then opens FactoryDetailActivity
 * with the fetched object. The 绑定 title-bar button opens BindFactoryWindow.
 */
package com.cloud.sale.activity.factory;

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
import com.cloud.sale.adapter.FactoryAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.BindFactoryWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置页面
 */
public class FacoryListActivity extends BaseListActivity<Factory> {
    @Override
    public BaseRecyeViewAdapter<Factory> getAdapter() {
        // Built only on the first call; later calls reuse this adapter and its single click
        // listener.
        if (adapter == null) {
            adapter = new FactoryAdapter(activity, new ArrayList<Factory>(),
                    R.layout.item_factory);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Factory>() {
                @Override
                public void onItemClick(View view, final Factory data) {
                    Map<String, String> params = new HashMap<String, String>();
                    // The detail request is keyed by the row's getFactory() value, sent under id.
                    params.put("id", data.getFactory());
                    // Only onNext is overridden here, so a failed detail request opens nothing.
                    FactoryApiExecute.getInstance().getFactoryDetail(new NoProgressSubscriber<Factory>(view) {
                        @Override
                        public void onNext(Factory factory) {
                            // Copies the row's id onto the fetched detail, because
                            // FactoryDetailActivity reads getFactory() for its unbind and save
                            // requests.
                            factory.setFactory(data.getFactory());
                            ActivityUtils.FactoryDetailActivity(activity, factory);
                        }
                    }, params);
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int pageNum, int firstIndex) {
        Map<String, String> params = new HashMap<>();
        // listRows carries the first argument and firstRow the second, so getList(10, 0) sends
        // listRows=10 and firstRow=0.
        params.put("listRows", pageNum + "");
        params.put("firstRow", firstIndex + "");
        // An empty search box leaves out name, so the whole list is requested.
        if (!TextUtils.isEmpty(factoryEditText.getText())) {
            params.put("name", factoryEditText.getText().toString());
        }
        FactoryApiExecute.getInstance().getFactoryList(new NoProgressSubscriber<PageList<Factory>>() {
            @Override
            public void onNext(PageList<Factory> version) {
                refreshAndLoadUtil.loadSuccess(version);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then refreshAndLoadUtil is told the load
                // failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reached through message 100 posted by the text watcher below. The handler is created
            // with the activity on the main thread, so this refresh runs there.
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("厂商设置");
        // Adds a 绑定 title-bar button whose click shows BindFactoryWindow for this activity.
        addRightButton(ViewUtil.makeRightButton(activity, "绑定", R.mipmap.ic_bind,
                R.color.white, R.drawable.tv_blue_corner20, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindFactoryWindow.show(activity);
                    }
                }));
        factoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending message 100 and reposts it 1000 ms later, so the
                // list reloads once, a second after typing stops.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param event
     */
    @Subscribe()
    public void onEvent(DataRefreshEvent event) {
        // EventBus calls this for each posted DataRefreshEvent while the activity is registered,
        // such as the event FactoryDetailActivity posts after an unbind.
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_factory_list;
    }

    @BindView(R.id.factory_editText)
    EditText factoryEditText;

    @Override
    protected void onDestroy() {
        // Removes a pending search message so no refresh fires after destruction.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
