/*
 * Menu page with two image tiles, one opening the contract debt page and one the contract totals
 * page, each in an in-app web view. A click passes AppMgr's top activity, a title and a relative
 * page path to ActivityUtils.WebViewActivity. Unlike the payment page, repeated clicks are not
 * filtered here.
 */
package com.cloud.sale.activity.chengbao;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.AppMgr;

public class ChengbaoTongjictivity extends BaseSubActivity {

    @BindView(R.id.type1)
    RoundImageView type1;
    @BindView(R.id.type2)
    RoundImageView type2;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_chengbao_toongji;
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("承包统计");
    }

    @OnClick({R.id.type1, R.id.type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(),"承包欠款","boss/web_boss/query/contract-debt/contract-debt-index.html");
                break;
            case R.id.type2:
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(),"承包统计","boss/web_boss/query/contract-total/contract-total-index.html");
                break;
        }
    }
}
