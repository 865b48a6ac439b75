/*
 * Lists the customers linked to one merchant, with a header row that shows the merchant's details.
 * getList loads a page of customers by mer_id, and on the first page it also fetches the merchant
 * again and redraws the header. The add button opens a customer chooser with the customers already
 * loaded, and a DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.WechatMerchantCustomerAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.WeChatMerchant;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WeChatMerchantDetailActivity extends BaseListActivity<Customer> {

    WeChatMerchant weChatMerchant;
    @BindView(R.id.add)
    TextView add;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Merchant from the "BEAN" extra; getList and the add button both read its mer_id.
        weChatMerchant = (WeChatMerchant) getIntent().getSerializableExtra("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("小程序关联");
    }

    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter() {
        if (adapter == null) {
            // Built once. The header layout sits at adapter position 0, which is the row
            // notifyItemChanged(0) redraws.
            adapter = new WechatMerchantCustomerAdapter(activity, new ArrayList<Customer>(), R.layout.item_wechat_merchant_customer);
            adapter.setHeaderViewResId(R.layout.header_wechat_merchant_customer);
        }
        return adapter;
    }

    @Override
    protected int getPageCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_wechat_merchant_detail;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> param = new HashMap<>();
        param.put("firstRow", firstRow + "");
        param.put("listRows", listRows + "");
        param.put("mer_id", weChatMerchant.getMer_id() + "");
        // Loaded pages go to refreshAndLoadUtil, and an error resets its loading state through
        // loadFailer.
        CompanyApiExecute.getInstance().getWeChatMerchantCustomerList(new NoProgressSubscriber<PageList<Customer>>(add) {
            @Override
            public void onNext(PageList<Customer> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);

        // firstRow 0 is the first page, so the merchant details are fetched again only then and
        // not for each later page.
        if (firstRow == 0) {
            Map<String, String> param2 = new HashMap<>();
            param2.put("mer_id", weChatMerchant.getMer_id() + "");
            CompanyApiExecute.getInstance().getWeChatMerchantContent(new NoProgressSubscriber<WeChatMerchant>() {
                @Override
                public void onNext(WeChatMerchant merchant) {
                    // Replacing the field means later calls use the mer_id of the merchant that
                    // was just fetched.
                    weChatMerchant = merchant;
                    ((WechatMerchantCustomerAdapter) adapter).seWweChatMerchant(weChatMerchant);
                    adapter.notifyItemChanged(0);
                }
            }, param2);
        }
    }

    /**
     * Left empty, so an empty customer list shows no empty-state view from this screen.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
        // Passes the currently loaded customers and the merchant id to the chooser.
        ActivityUtils.ChooseCustomerActivity(activity, 40, adapter.getList(), weChatMerchant.getMer_id());
    }

    /**
     * Any DataRefreshEvent reloads the customer list through refreshAndLoadUtil.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }
}
