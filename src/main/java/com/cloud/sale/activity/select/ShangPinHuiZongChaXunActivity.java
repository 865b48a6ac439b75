/*
 * Shows an inventory statistics menu of seven image buttons, each opening a fixed boss web page
 * with its own title through ActivityUtils.WebViewActivity. Unlike the sales summary menu, it
 * checks no role and hides no button, and its page paths carry no query parameters.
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

public class ShangPinHuiZongChaXunActivity extends BaseSubActivity {


    /**
     * These fields are bound so clicks can be attached, but the class itself never reads them.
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
        return R.layout.activity_shangpin_huizong_chaxun;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Only the title is set here, so all seven buttons stay as the layout defines them.
        setTitle("库存统计");
    }


    /**
     * All seven buttons share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.type7})
    public void onViewClicked(View view) {
        // Each id maps to one page path under boss/web_boss/query. An id outside these cases does
        // nothing.
        switch (view.getId()) {
            case R.id.type1:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "入库统计", "boss/web_boss/query/stockin-statistics/stockin-statistics-index.html");
                break;
            case R.id.type2:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "退货统计", "boss/web_boss/query/return-statistics/return-statistics-index.html");
                break;
            case R.id.type3:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "要货统计", "boss/web_boss/query/demand-statistics/demand-statistics-index.html");
                break;
            case R.id.type4:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "报损统计", "boss/web_boss/query/breakage-statistics/breakage-statistics-index.html");
                break;
            case R.id.type5:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "调拨统计", "boss/web_boss/query/allot-statistics/allot-statistics-index.html");
                break;
            case R.id.type6:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "采购退货统计", "boss/web_boss/query/purchase-return-statistics/purchase-return-statistics-index.html");
                break;
            case R.id.type7:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "库存记录", "boss/web_boss/query/inventory-log/inventory-log-index.html");
                break;
        }
    }
}
