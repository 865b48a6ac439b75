/*
 * Shows a screen titled 销售查询 (sales query) whose image buttons each open an in-app web page. A
 * click is resolved by the view's id to a page title and a relative page path. These are handed,
 * together with the top activity, to ActivityUtils.WebViewActivity, with each button mapped to one
 * page.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.AppMgr;

public class XiaoSouChaXunActivity extends BaseSubActivity {

    /**
     * These fields are filled by ButterKnife at bind time. Nothing in this class reads them,
     * because the click handler works only from the clicked view's id.
     */
    @BindView(R.id.type1)
    RoundImageView type1;
    @BindView(R.id.type2)
    RoundImageView type2;
    @BindView(R.id.type3)
    RoundImageView type3;
    @BindView(R.id.type4)
    RoundImageView type4;
    @BindView(R.id.type5)
    RoundImageView type5;
    @BindView(R.id.type6)
    RoundImageView type6;
    @BindView(R.id.type7)
    RoundImageView type7;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_xiaoshou_chaxun;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("销售查询");
    }

    /**
     * One handler serves all eight ids, and the switch picks the page from view.getId(). For
     * example, a tap on type3 opens sales-debt-index.html titled 欠货查询. An id that is not in the
     * switch does nothing.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.type7, R.id.type8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                // The path has no scheme or host; turning it into a full address is left to
                // ActivityUtils.
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售查询", "boss/web_boss/query/sales/sales-index.html");
                break;
            case R.id.type2:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售退货", "boss/web_boss/query/sales-return/sales-return-index.html");
                break;
            case R.id.type3:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "欠货查询", "boss/web_boss/query/sales-debt/sales-debt-index.html");
                break;
            case R.id.type4:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "订货会查询", "boss/web_boss/query/sales-ordering/sales-ordering-index.html");
                break;
            case R.id.type5:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "还货查询", "boss/web_boss/query/sales-repay/sales-repay-index.html");
                break;
            case R.id.type6:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "撤销订单", "boss/web_boss/query/sales-cancel/sales-cancel-index.html");
                break;
            case R.id.type7:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "换货查询", "boss/web_boss/query/sales-exchange/sales-exchange-index.html");
                break;
            case R.id.type8:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "待付款查询", "boss/web_boss/query/sales-obligation/sales-obligation-index.html");
                break;
        }
    }
}
