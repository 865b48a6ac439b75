/*
 * Entry screen for sharing. It shows the share account balance and rule text and links to the
 * record lists and to choosing commodities or staff. A top-right button loads prices and opens a
 * price dialog. initData fetches the account info, stores it in
 * YunXiaoBaoApplication.shareAccontInfo and fills the views. It runs during page setup and again
 * for each ShareAccontInfoRefreshEvent or PaySuccessEvent delivered to the @Subscribe methods.
 */
package com.cloud.sale.activity.set.share;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.event.ShareAccontInfoRefreshEvent;
import com.cloud.sale.util.DialogHelper1;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.pay.PaySuccessEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分享入口
 */

public class ShareEnterActivity extends BaseSubActivity {


    @BindView(R.id.money_count)
    TextView moneyCount;
    @BindView(R.id.rule)
    TextView rule;
    /**
     * Holds the dialog returned by the most recent successful price load.
     */
    private Dialog dialogChoose;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_enter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("分享");
        addRightButton(ViewUtil.makeRightButton(activity, "充值", 0, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quick second tap returns early, so only one price request is started.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // The map stays empty, so the price request carries no parameters.
                HashMap<String, String> map = new HashMap<>();

                ApiExecute.getInstance().getSharePrice(new NoProgressSubscriber<PageList<VipPrice>>() {
                    @Override
                    public void onNext(PageList<VipPrice> vipPricePageList) {
                        // Only onNext is overridden, so the dialog appears only after a price page
                        // arrives.
                        dialogChoose = DialogHelper1.showSharePriceDialog(vipPricePageList.getInfo());
                    }
                }, map);


            }
        }));

        initData();

    }

    private void initData() {
        CompanyApiExecute.getInstance().getShareAccountInfo(new NoProgressSubscriber<ShareAccontInfo>() {
            @Override
            public void onNext(ShareAccontInfo shareAccontInfo) {
                // Account info is stored in the application-wide field before the views are
                // filled.
                YunXiaoBaoApplication.shareAccontInfo = shareAccontInfo;
                // The yuan sign is prefixed to the raw value; a value of 12.5 shows as ¥12.5.
                moneyCount.setText("¥" + shareAccontInfo.getMoney());
                RichTextUtil.setText(shareAccontInfo.getShare_content(), rule);

            }
        }, null);
    }

    @OnClick({R.id.gotoShareRecord, R.id.shareGoods, R.id.shareStaff, R.id.money_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_record:
                ActivityUtils.ShareConsumeRecordListActivity(activity);
                break;
            case R.id.gotoShareRecord:
                ActivityUtils.ShareRecordListActivity(activity);

                break;
            case R.id.shareGoods:
                ActivityUtils.ChooseCommodityActivity(activity, 51, 0);
                break;
            case R.id.shareStaff:
                ActivityUtils.ChooseStaffActivity(activity);
                break;

        }
    }


    /**
     * Reloads the account info whenever a refresh event is received.
     */
    @Subscribe
    public void onEvent(ShareAccontInfoRefreshEvent event) {
        initData();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // The toast is shown straight away and does not wait for the asynchronous reload to
        // finish.
        initData();
        ToastUtils.showSuccessToast("充值成功");
    }
}
