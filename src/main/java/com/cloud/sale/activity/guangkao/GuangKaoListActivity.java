/*
 * Lists GuangKao items page by page, filtered by an optional title typed in the search box and an
 * optional category picked from GuangKaoCategaryWindow. The base list class calls getList with the
 * page window, and getList reads both filters at that moment, so a change takes effect only on the
 * next load. Typing schedules a refresh one second after the last edit by means of a Handler
 * message. A GuangKaoCategoryChangeEvent stores the new category and refreshes at once, and
 * tapping an item opens its detail screen.
 */
package com.cloud.sale.activity.guangkao;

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
import com.cloud.sale.adapter.GuangKaoAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GuangKao;
import com.cloud.sale.bean.GuangKaoType;
import com.cloud.sale.event.GuangKaoCategoryChangeEvent;
import com.cloud.sale.window.GuangKaoCategaryWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.view.ListWithTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class GuangKaoListActivity extends BaseListActivity<GuangKao> {

    @BindView(R.id.goods_categary)
    TextView goodsCategary;
    @BindView(R.id.goods_editText)
    EditText goodsEditText;
    @BindView(R.id.listWithTitle)
    ListWithTitle listWithTitle;
    /**
     * Null until a category event arrives; it is used only to build the type filter.
     */
    private GuangKaoType category;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_guangkao_list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("广告板块");
        goodsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pending message is removed before a new one is posted, so only the last edit
                // within a second causes a reload. For example, edits at 0 ms and 600 ms give one
                // reload at about 1600 ms.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        });
    }

    @Override
    public BaseRecyeViewAdapter<GuangKao> getAdapter() {
        // A new adapter and click listener are built on every call; nothing is cached.
        adapter = new GuangKaoAdapter(activity, new ArrayList<GuangKao>(), R.layout.item_guangkao);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<GuangKao>() {
            @Override
            public void onItemClick(View v, GuangKao t) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.GuangKaoDetailActivity(activity, t);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        if (!TextUtils.isEmpty(goodsEditText.getText())) {
            map.put("title", goodsEditText.getText().toString());
        }
        // A null category and category id "1" both leave out the type parameter, so neither one
        // narrows the list by type.
        if (category != null && !category.getId().equals("1")) {
            map.put("type", category.getId());
        }
        CompanyApiExecute.getInstance().getGunagGaoList(new NoProgressSubscriber<PageList<GuangKao>>() {
            @Override
            public void onNext(PageList<GuangKao> pagerList) {
                refreshAndLoadUtil.loadSuccess(pagerList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @OnClick(R.id.goods_categary)
    public void onViewClicked() {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        GuangKaoCategaryWindow.show(activity);
    }

    @Subscribe
    public void onEvent(GuangKaoCategoryChangeEvent message) {
        // The category is stored before refresh so that the reload's getList picks it up.
        this.category = message.category;
        refreshAndLoadUtil.refresh();
    }

    /**
     * Every message received here triggers onViewRefresh. The text watcher above is the only
     * sender, and it always uses what 100.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onViewRefresh();
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending delayed message stops a reload from running after the activity is
        // destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
