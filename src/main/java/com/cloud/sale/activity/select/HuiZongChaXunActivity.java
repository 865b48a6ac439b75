/*
 * Shows a sales summary menu of eight image buttons and opens a web page for the tapped one
 * through ActivityUtils.WebViewActivity. initPageView hides buttons based on the user's role and
 * contract value, both read from YunXiaoBaoApplication. onViewClicked then picks the page. The
 * contract button opens one page for every role. The other six open either a boss page, for boss
 * or assistant users, or a staff page that carries the user's type as a query parameter.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.view.round.RoundImageView;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.AppMgr;

public class HuiZongChaXunActivity extends BaseSubActivity {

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
    @BindView(R.id.type8)
    RoundImageView type8;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_huizong_chaxun;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("销售汇总");

        // Users for whom isSaleMan_Run is true do not get the two debt summary buttons, type3 and
        // type4.
        if(YunXiaoBaoApplication.isSaleMan_Run()){
            type3.setVisibility(View.GONE);
            type4.setVisibility(View.GONE);
        }
        // Any contract value other than 1 hides type7 and type8, so only users whose contract
        // equals 1 see these two entries.
        if(YunXiaoBaoApplication.getUser_2().getContract() != 1){
            type7.setVisibility(View.GONE);
            type8.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.type7})
    public void onViewClicked(View view) {
        // Tested before any role check, so type7 opens the same contract summary page whatever the
        // user's role.
        if(view.getId() == R.id.type7){
            ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "承包销售统计", "app_staff/web_staff/query/contract-summary/contract-summary-index.html");
        }else if (!(YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant())) {
            // type7 was handled above and has no case here, so it never reaches this switch.
            switch (view.getId()) {
                case R.id.type1:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售统计", "app_staff/web_staff/query/sales-summary/sales-summary-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
                case R.id.type2:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "退货统计", "app_staff/web_staff/query/return-summary/return-summary-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
                case R.id.type3:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "剩余欠货统计", "app_staff/web_staff/query/debt-remainder-summary/debt-remainder-summary-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
                case R.id.type4:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "历史欠货统计", "app_staff/web_staff/query/debt-history-summary/debt-history-summary-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
                case R.id.type5:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "换货统计", "app_staff/web_staff/query/exchange-summary/exchange-summary-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
                case R.id.type6:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售记录", "app_staff/web_staff/query/sales-summary-log/sales-summary-log-index.html?type=" + YunXiaoBaoApplication.getUser_2().getType());
                    break;
            }
        } else{
            // The page titles match the staff branch, so only the path differs between the two
            // roles.
            switch (view.getId()) {
                case R.id.type1:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售统计", "boss/web_boss/query/sales-summary/sales-summary-index.html");
                    break;
                case R.id.type2:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "退货统计", "boss/web_boss/query/return-summary/return-summary-index.html");
                    break;
                case R.id.type3:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "剩余欠货统计", "boss/web_boss/query/debt-remainder-summary/debt-remainder-summary-index.html");
                    break;
                case R.id.type4:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "历史欠货统计", "boss/web_boss/query/debt-history-summary/debt-history-summary-index.html");
                    break;
                case R.id.type5:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "换货统计", "boss/web_boss/query/exchange-summary/exchange-summary-index.html");
                    break;
                case R.id.type6:
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "销售记录", "boss/web_boss/query/sales-summary-log/sales-summary-log-index.html");
                    break;
            }
        }
    }
}
