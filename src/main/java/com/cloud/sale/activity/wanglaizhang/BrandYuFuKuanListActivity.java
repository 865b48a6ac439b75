/*
 * Lists a merchant's brands with their prepayment balances, page by page, and shows the merchant's
 * summed prepayment in a bottom "total" label. Tapping a brand starts a prepayment change for that
 * brand. If the account record is flagged fromJinDian, it goes straight to recharge; otherwise the
 * user chooses between recharge and reduction, and reduction opens AddWanglaizhangActivity with
 * the brand. A DataRefreshEvent, such as the one posted after a successful change, reloads the
 * list.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.BrandMoneyAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.ChooseTypeWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BrandYuFuKuanListActivity extends BaseListActivity<Brand> {
    /**
     * Bottom label for the summed prepayment; it is created in initPageView and filled in by
     * getList.
     */
    private TextView all;

    Wanglaizhang wanglaizhang;


    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The account record is required; without it the method returns false here.
        wanglaizhang = (Wanglaizhang) getIntent().getSerializableExtra("BEAN");
        if (wanglaizhang == null) {
            return false;
        }
        return super.initIntent(savedInstanceState);
    }


    @Override
    public BaseRecyeViewAdapter<Brand> getAdapter() {
        if (adapter == null) {
            adapter = new BrandMoneyAdapter(activity, new ArrayList<Brand>(), R.layout.item_brand_money);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Brand>() {
                @Override
                public void onItemClick(View view, final Brand data) {
                    // Taps that arrive within the double-click window are ignored, so only one
                    // screen opens.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    // When fromJinDian is set, the choice window is skipped and recharge (type 1)
                    // opens directly for this brand.
                    if (wanglaizhang.fromJinDian){
                        ActivityUtils.WanglaizhangPayActivity(activity
                                , wanglaizhang, new ChooseType(R.mipmap.ic_czyfk, "充值预付款", 1), data);
                    }else {
                        final ArrayList<ChooseType> list=new ArrayList<>();
                        list.add(new ChooseType(R.mipmap.ic_czyfk, "充值预付款", 1));
                        list.add(new ChooseType(R.mipmap.ic_jsyfk, "减少预付款", 2));
                        ChooseTypeWindow.show((BaseSubActivity) activity, list, new ActionCallBack<ChooseType>() {
                            @Override
                            public void success(ChooseType chooseType) {
                                // Type 2 goes to the form screen, whose type 2 branch reads its
                                // balance from this brand. Type 1 goes to the pay screen.
                                if (chooseType.getTypeValue() == 2) {
                                    //减少预付款
                                    ActivityUtils.AddWanglaizhangActivity(activity
                                            , wanglaizhang, chooseType, data);
                                } else {
                                    ActivityUtils.WanglaizhangPayActivity(activity
                                            , wanglaizhang, chooseType, data);
                                }
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }


                }
            });
        }
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("预付款详情");
        all = addBottomContentInRight("合计", R.color.red);
    }

    @Override
    public void getList(int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", pageIndex + "");
        map.put("listRows", pageSize + "");
        map.put("merchant_id", wanglaizhang.getMerchant_id());
        MerchantApiExecute.getInstance().getBrandList(new ProgressSubscriber<PageList<Brand>>(activity) {
            @Override
            public void onNext(PageList<Brand> userPageInfo) {
                refreshAndLoadUtil.loadSuccess(userPageInfo);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load is reported to refreshAndLoadUtil after the base error handling
                // has run.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);


        // The total is fetched only with the first page. Loading later pages does not request it
        // again, but a reload that starts at page 0 does.
        if (pageIndex == 0) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("type", "money");
            map1.put("merchant_id", wanglaizhang.getMerchant_id());
            MerchantApiExecute.getInstance().getSum(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    all.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getSum()));
                }
            }, map1);
        }

    }

    /**
     * Reloads the list whenever a DataRefreshEvent is delivered here, for example after
     * AddWanglaizhangActivity saves.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }


}
