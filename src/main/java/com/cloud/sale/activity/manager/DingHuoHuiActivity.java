/*
 * Lists customers for payment-order entry, with a search box in the toolbar and two tabs for the
 * two payment kinds. Typing is debounced through the handler before the list reloads with the name
 * filter. Tapping a customer opens commodity selection with a code picked from the selected tab.
 */
package com.cloud.sale.activity.manager;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.DinghuohuiAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DingHuoHuiActivity extends BaseListActivity<Customer> {

    /**
     * Inflated in initPageView and placed in the toolbar; getList's null check covers any call
     * made before then.
     */
    private EditText editText;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {
        adapter = new DinghuohuiAdapter(activity, new ArrayList<Customer>(), R.layout.item_tv3);

        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View view, Customer item) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Tab 0 (交款赠货) sends 14 and any other tab sends 15, the same type codes described
                // in DingHuoHuiSubmitActivity.
                ActivityUtils.ChooseCommodityActivity(activity, item,
                        tabLayout.getSelectedTabPosition() == 0 ? 14 : 15);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int PageIndex, int PageSize) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("firstRow", "" + PageIndex);
        params.put("listRows", "" + PageSize);

        // An empty box sends no name, so all customers are listed.
        if (editText != null && !TextUtils.isEmpty(editText.getText())) {
            params.put("name", editText.getText().toString() + "");
        }
        MerchantApiExecute.getInstance().getCustomerorderList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);

    }

    /**
     * Reloads the list for any message; the TextWatcher uses what 100 as its debounce target.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    protected void onDestroy() {
        // Clears every pending message, so no debounced refresh fires after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getPageCount() {
        // Overrides the base class page count with 30.
        return 30;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_dinghuohui;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        editText = (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext,
                null);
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
                // Restarts the 500 ms timer on every edit, so only the pause after the last
                // keystroke triggers a reload.
                handler.removeMessages(100);

                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
        setListTitle("客户", "订货款", "日期");
        ViewUtil.setIndicator(activity, tabLayout, 60);
        // Tab order fixes the positions the item click checks: 交款赠货 is 0 and 交款变价 is 1.
        tabLayout.addTab(tabLayout.newTab().setText("交款赠货"));
        tabLayout.addTab(tabLayout.newTab().setText("交款变价"));
        // Selects the first tab so a position is set before any row is tapped.
        tabLayout.getTabAt(0).select();
    }
}
