/*
 * Lists top-level product categories page by page, with a keyword search box in the toolbar.
 * getList sends paging, pid and the optional keyword to CommodityApiExecute and passes the page or
 * the failure to refreshAndLoadUtil. Typing in the box is debounced through a Handler message
 * before refreshing. The add button and item taps open CategoryAddAndEditActivity with null or the
 * tapped category, and a DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.set;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.CategoryManagerAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Category;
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

public class CategoryManagerActivity extends BaseListActivity<Category> {
    /**
     * getList checks this for null, so a call made before initPageView creates it just leaves out
     * the name filter.
     */
    private EditText editText;

    @Override
    public BaseRecyeViewAdapter<Category> getAdapter() {
        adapter = new CategoryManagerAdapter(activity, new ArrayList<Category>(), R.layout.item_category_manager);
        ((BaseRecyeViewAdapter<Category>) adapter).setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View view, Category data) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.CategoryAddAndEditActivity(activity, data);
            }

        });
        return ((BaseRecyeViewAdapter<Category>) adapter);
    }

    @Override
    public void getList(int start, int limit) {
        Map<String, String> params = new HashMap();
        // Paging arrives as start and limit and is sent as the firstRow and listRows strings, with
        // pid fixed at "1".
        params.put("firstRow", start + "");
        params.put("listRows", limit + "");
        params.put("pid", "1");
        // A blank search box adds no name parameter, so all categories are listed.
        if (editText != null && !TextUtils.isEmpty(editText.getText())) {
            params.put("name", editText.getText().toString() + "");

        }
        // A successful page goes to loadSuccess; on error the base subscriber's onError runs
        // first, then loadFailer.
        CommodityApiExecute.getInstance().getTypeList(new NoProgressSubscriber<PageList<Category>>() {
            @Override
            public void onNext(PageList<Category> commodityPageList) {
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

    }

    @Override
    protected int getPageCount() {
        return 50;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        tv.setText("新增");
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.tv_green_corner5);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the edit screen in create mode.
                ActivityUtils.CategoryAddAndEditActivity(activity, null);
            }
        });
        addRightButton(tv);
        editText = (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext, null);
        editText.setHint("请输入关键字搜索");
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
                // Debounce: each change cancels the pending message and schedules a new one 500 ms
                // later, so typing "tea" quickly causes one refresh 500 ms after the last letter.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
    }

    /**
     * msg.what is not checked, so any message delivered to this handler refreshes the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    /**
     * Reloads when the edit screen posts after a save or delete, so the list shows the changes on
     * return.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search refresh so it cannot fire after the screen is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
