/*
 * Loads referral details when the page opens and fills the title, count, rich-text content and
 * money fields. Tapping the count opens the referral list, and the two share rows send a link
 * taken from the loaded details through ShareUtils.shareWX or sharePYQ. The toolbar and status bar
 * are set to the primary colour with white status-bar content.
 */
package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.bean.TuiJianInfo;
import com.cloud.sale.util.ShareUtils;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.StatusBarUtil;

public class TuiJianActivity extends BaseSubActivity {
    @BindView(R.id.toolbar_root)
    LinearLayout toolbarRoot;
    @BindView(R.id.tuijian_title)
    TextView tuijianTitle;
    @BindView(R.id.tuijian_num)
    TextView tuijianNum;
    @BindView(R.id.tuijian_content)
    TextView tuijianContent;
    @BindView(R.id.tuijian_money)
    TextView tuijianMoney;
    @BindView(R.id.tuijian_weixin)
    LinearLayout tuijianWeixin;
    @BindView(R.id.tuijian_penyouquan)
    LinearLayout tuijianPenyouquan;
    /**
     * Stays null until getRecommendInfo returns; both share cases check it before reading the URL.
     */
    private TuiJianInfo mTuiJianInfo;
    private String shareTitle = "货郎日记APP";
    private String shareContent = "助您管理业务员,厂家,客户,仓库,商品,财务的一款账号独立,数据云寄存的智能分销管理软件!";

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_tuijian;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("推荐有奖");
        toolbarRoot.setBackgroundResource(R.color.primary);
        StatusBarUtil.setStatusBarColor(activity, R.color.primary);
        StatusBarUtil.setContentShowInStatusBar(activity, false, "white");

        // Sends null as the parameter map, and on failure the field values keep whatever the
        // layout set.
        ApiExecute.getInstance().getRecommendInfo(new NoProgressSubscriber<TuiJianInfo>() {
            @Override
            public void onNext(TuiJianInfo tuiJianInfo) {
                mTuiJianInfo = tuiJianInfo;
                RichTextUtil.setText(tuiJianInfo.getRe_content(), tuijianContent);
                tuijianTitle.setText(tuiJianInfo.getRe_title());
                // The count is placed inside fixed text on both sides; num is concatenated as it
                // comes from the bean.
                tuijianNum.setText("已推荐" + tuiJianInfo.getNum() + "人");
                tuijianMoney.setText(tuiJianInfo.getMoney());
            }
        }, null);
    }

    @OnClick({R.id.tuijian_num, R.id.tuijian_weixin, R.id.tuijian_penyouquan})
    public void onViewClicked(View view) {
        // A single double-click check guards all three targets, so rapid taps on different rows
        // are also dropped.
        if (DoubleClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tuijian_num:
                ActivityUtils.TuiJianListActivity(activity);
                break;
            case R.id.tuijian_weixin:
                // share link is only known once the recommend info has loaded
                if (mTuiJianInfo == null) break;
                ShareUtils.shareWX(activity, new ShareUtils.ShareBean(shareTitle, shareContent, mTuiJianInfo.getUrl(), R.mipmap.yunxiaobao));
                break;
            case R.id.tuijian_penyouquan:
                // This check has the same reason as the one in the shareWX case: without loaded
                // details there is no URL to share.
                if (mTuiJianInfo == null) break;
                // The ShareBean arguments here are the same two strings as in the shareWX call but
                // in the opposite order.
                ShareUtils.sharePYQ(activity, new ShareUtils.ShareBean(shareContent, shareTitle, mTuiJianInfo.getUrl(), R.mipmap.yunxiaobao));
                break;
        }
    }
}
