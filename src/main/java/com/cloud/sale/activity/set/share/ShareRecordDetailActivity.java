/*
 * Shows one share record, with its red packages listed under a header and a red total bar, and
 * lets the user share it again or close it. The record arrives in the launch bundle under "BEAN".
 * initPageView then fetches a fresh copy by id, and that copy replaces the field and the record
 * held by the adapter. getList pages red packages by the record id. The close button calls the
 * close endpoint, rebuilds the page and posts a DataRefreshEvent so other screens can reload.
 */
package com.cloud.sale.activity.set.share;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.RedPackageAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.RedPackage;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.window.ShareWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareRecordDetailActivity extends BaseListActivity<RedPackage> {

    private TextView bottomTV;
    @BindView(R.id.close)
    ImageView close;
    ShareconsumeRecord shareconsumeRecord;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Must run before getAdapter and initPageView, which both read this field without a null
        // check.
        shareconsumeRecord = (ShareconsumeRecord) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<RedPackage> getAdapter() {
        if (adapter == null) {
            // Built once and reused; the header layout and the record are set here so the header
            // can draw record data before the detail request returns.
            adapter = new RedPackageAdapter(activity, new ArrayList<RedPackage>(), R.layout.item_red_package);
            adapter.setHeaderViewResId(R.layout.header_red_package);
            ((RedPackageAdapter) adapter).setShareconsumeRecord(shareconsumeRecord);
        }

        return adapter;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("分享记录");
        listWithTitle.setBackgroundResource(R.color.bg_gray_light);
        // Cleared first because the close handler calls initPageView again; without this a second
        // total bar would be added.
        bottom.removeAllViews();
        bottomTV = addBottomContent("合计", R.color.red);

        Map<String, String> map = new HashMap<>();
        map.put("id", shareconsumeRecord.getId());
        // On success the returned record replaces the field, and the adapter and total text use
        // that copy. The close button is shown only when status is 2 and hidden otherwise.
        CompanyApiExecute.getInstance().getShareDetail(new NoProgressSubscriber<ShareconsumeRecord>() {
            @Override
            public void onNext(ShareconsumeRecord shareconsumeRecord) {
                ShareRecordDetailActivity.this.shareconsumeRecord = shareconsumeRecord;
                ((RedPackageAdapter) adapter).setShareconsumeRecord(ShareRecordDetailActivity.this.shareconsumeRecord);
                bottomTV.setText("¥" + shareconsumeRecord.getLast_money());
                if (shareconsumeRecord.getStatus() == 2) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
            }
        }, map);

        // Cleared for the same reason as the bottom bar, so a rebuild leaves one share button
        // rather than two.
        rightLL_more.removeAllViews();
        addRightButton(ViewUtil.makeRightButton(activity, "分享", 0, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when tapped, so it uses the fetched detail if that has arrived.
                // Type 21 opens a ShareWindow at the bottom of the root view, using a share link
                // built from the record id. Types 22, 23 and 24 hand record fields to the matching
                // StaffShareDetailActivity builder, with -1 and null as the last two arguments.
                // Any other type does nothing.
                if (DoubleClickUtil.isDoubleClick()) return;
                if(shareconsumeRecord.getType() == 21){
                    new ShareWindow(activity, new ShareUtils.ShareBean(
                            shareconsumeRecord.getName()
                            , shareconsumeRecord.getContent()
                            , "https://share.example/WCMerchant/#/guidance-goods-auth?account_id=" + shareconsumeRecord.getId() + "&share_id="
                            , BitmapUtil.getUrl(shareconsumeRecord.getShare_img(), false)))
                            .getWindow().showAtLocation(activity.getRootView(activity),
                            Gravity.BOTTOM, 0, 0);
                }else if(shareconsumeRecord.getType() == 22){
                    StaffShareDetailActivity.createBitmap22(shareconsumeRecord.getName(), shareconsumeRecord.getRemark(), shareconsumeRecord.getId(), -1, null);
                }else if(shareconsumeRecord.getType() == 23){
                    StaffShareDetailActivity.createBitmap23(shareconsumeRecord.getName(), shareconsumeRecord.getShare_img(), shareconsumeRecord.getRemark(), shareconsumeRecord.getContent(),
                            shareconsumeRecord.getId(), -1, null);
                }else if(shareconsumeRecord.getType() == 24){
                    StaffShareDetailActivity.createBitmap24(shareconsumeRecord.getName(), shareconsumeRecord.getShare_img(), shareconsumeRecord.getRemark(), shareconsumeRecord.getContent(),
                            shareconsumeRecord.getId(), -1, null);
                }
            }
        }));
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_record_detail;
    }

    /**
     * 得到数据的方法
     *
     * @param firstRow
     * @param listRows
     */
    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        map.put("account_id", "" + shareconsumeRecord.getId());
        // Pages are requested by account_id, the record id. The result goes to refreshAndLoadUtil,
        // and on error it is told the load failed so its loading state can end.
        CompanyApiExecute.getInstance().getShareListByAccount(new NoProgressSubscriber<PageList<RedPackage>>() {
            @Override
            public void onNext(PageList<RedPackage> redPackagePageList) {
                refreshAndLoadUtil.loadSuccess(redPackagePageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @OnClick(R.id.close)
    public void onClick() {
        Map<String,String> map = new HashMap<>();
        map.put("id",shareconsumeRecord.getId());
        CompanyApiExecute.getInstance().closeShare(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // Rebuilds the bars and reloads the detail, which hides the close button unless
                // the status is still 2. The posted event is what ShareRecordListActivity listens
                // for to refresh.
                initPageView();
                EventBus.getDefault().post(new DataRefreshEvent());
            }
        },map);
    }
}
