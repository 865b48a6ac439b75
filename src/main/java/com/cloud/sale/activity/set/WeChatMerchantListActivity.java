/*
 * Shows a paged list of merchants with a filter button in the toolbar. Tapping a row opens that
 * merchant's detail screen. The filter button opens a filter screen with request code 4. When that
 * screen returns OK, the filter it sends back is stored and the list reloads, and each page
 * request adds the stored filter to its parameters.
 */
package com.cloud.sale.activity.set;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.WeChatMerchantAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.bean.WeChatMerchant;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WeChatMerchantListActivity extends BaseListActivity<WeChatMerchant> {

    /**
     * Current filter: null until the filter screen first returns OK, and handed back to that
     * screen each time it opens.
     */
    private ShaiXuan shaiXuan;

    @Override
    public BaseRecyeViewAdapter<WeChatMerchant> getAdapter() {
        if (adapter == null) {
            adapter = new WeChatMerchantAdapter(activity, new ArrayList<WeChatMerchant>(), R.layout.item_wechat_merchant);
            // The listener is set once along with the adapter, so each row tap opens the detail
            // screen for that row's merchant.
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<WeChatMerchant>() {
                @Override
                public void onItemClick(View view, WeChatMerchant weChatMerchant) {
                    ActivityUtils.WeChatMerchantDetailActivity(activity, weChatMerchant);
                }
            });
        }
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("小程序关联");

        // Inflated without a parent and then handed to addRightButton, which places it in the
        // toolbar.
        TextView shaixuan = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        shaixuan.setText("筛选");
        shaixuan.setTextColor(getResources().getColor(R.color.white));
        shaixuan.setBackgroundResource(R.drawable.tv_green_corner5);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so the filter screen is not opened twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Request code 4 has to match the case handled in onActivityResult.
                ActivityUtils.ShaixuanActivity(activity, 4, shaiXuan);
            }
        });
        addRightButton(shaixuan);
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> param = new HashMap<>();
        param.put("firstRow", firstRow + "");
        param.put("listRows", listRows + "");
        // Filter values are merged into the same map as the paging values before the request.
        ParamUtil.handleShaixuanParam(shaiXuan, param);

        CompanyApiExecute.getInstance().getWeChatMerchantList(new ProgressSubscriber<PageList<WeChatMerchant>>(activity) {
            @Override
            public void onNext(PageList<WeChatMerchant> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 4 is handled, and only RESULT_OK. A cancelled filter screen keeps
            // both the old filter and the current list.
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    shaiXuan = (ShaiXuan) data.getSerializableExtra("BEAN");
                    refreshAndLoadUtil.refresh();
                }
                break;
        }
    }
}
