/*
 * Shows the details of one shop visit together with the photos taken on leaving. initIntent takes
 * a BaiFangDetail from the extras under BEAN. initPageView sends only its id to
 * MerchantApiExecute.getBaiFangDetail, and the reply goes to refreshView, which fills the form
 * card, the remark and up to three photos. Clicking a photo opens WeiXinKfWindow with that photo's
 * path, read from the reply kept in mBaiFangDetail.
 */
package com.cloud.sale.activity.select;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.FormCardView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiDianZhaoPianActivity extends BaseSubActivity {

    @BindView(R.id.backup_et)
    TextView backupEt;
    @BindView(R.id.backup_et_ll)
    LinearLayout backupEtLl;
    @BindView(R.id.lidianzhaopian_iv1)
    ImageView lidianzhaopianIv1;
    @BindView(R.id.lidianzhaopian_iv2)
    ImageView lidianzhaopianIv2;
    @BindView(R.id.lidianzhaopian_iv3)
    ImageView lidianzhaopianIv3;
    @BindView(R.id.photosLL)
    LinearLayout photosLL;

    @BindView(R.id.formCardView)
    FormCardView formCardView;

    BaiFangDetail baiFangDetail;

    @Override
    protected boolean initIntent(Bundle extras) {
        // Without the BEAN extra the method returns false and skips the parent's handling.
        baiFangDetail = (BaiFangDetail) extras.getSerializable("BEAN");
        if (baiFangDetail == null)
            return false;

        return super.initIntent(extras);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_lidianzhaopian_detail;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("离店照片详情");

        // Only the id is sent. Every value shown on screen comes from the fresh reply, not from
        // the extra.
        Map<String, String> map = new HashMap<>();
        map.put("id", baiFangDetail.getId());
        MerchantApiExecute.getInstance().getBaiFangDetail(new NoProgressSubscriber<BaiFangDetail>() {
            @Override
            public void onNext(BaiFangDetail baiFangDetail) {
                refreshView(baiFangDetail);
            }
        }, map);
    }

    /**
     * Null until the first reply arrives, which lets onViewClicked ignore taps made before then.
     */
    private BaiFangDetail mBaiFangDetail;

    private void refreshView(BaiFangDetail baiFangDetail) {
        this.mBaiFangDetail = baiFangDetail;

        // LinkedHashMap keeps insertion order, so the form rows appear in the order they are put
        // here.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("店铺名称", baiFangDetail.getMerchant_name());
        data.put("业务员", baiFangDetail.getStaff_name());
        data.put("地址", baiFangDetail.getAddress());
        data.put("到店时间", DateUtil.formatDate(baiFangDetail.getLogin_time()));
        data.put("离店时间", DateUtil.formatDate(baiFangDetail.getOut_time()));
        // Stay time is parsed as whole seconds, divided down to minutes, and then one is added.
        // For example, 125 gives 125 / 60 = 2, plus 1, which shows 3分钟, and 0 shows 1. The
        // arithmetic runs before the string join, and a non-numeric value throws
        // NumberFormatException.
        data.put("停留时间", Integer.parseInt(baiFangDetail.getStay_time()) / 60 + 1 + "分钟");
        data.put("销售额", "¥ " + StringFormatUtil.formatDouble(baiFangDetail.getOrder_money()));
        formCardView.setFormICardItems(data);

        // An empty or null remark shows a fixed no-remark text instead.
        if (!TextUtils.isEmpty(baiFangDetail.getRemark()))
            backupEt.setText(baiFangDetail.getRemark());
        else
            backupEt.setText("没有备注信息");

        if (!TextUtils.isEmpty(baiFangDetail.getImg())) {
            // Paths are separated by semicolons, so "a.jpg;b.jpg" gives two paths, which fill the
            // first two image views.
            String[] paths = baiFangDetail.getImg().split(";");
            // Stored on the reply so that onViewClicked can index the paths by image view.
            mBaiFangDetail.pics = paths;
            if (paths.length == 1) {
                lidianzhaopianIv1.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[0], lidianzhaopianIv1, true);
            } else if (paths.length == 2) {
                lidianzhaopianIv1.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[0], lidianzhaopianIv1, true);
                lidianzhaopianIv2.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[1], lidianzhaopianIv2, true);
            } else if (paths.length == 3) {
                lidianzhaopianIv1.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[0], lidianzhaopianIv1, true);
                lidianzhaopianIv2.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[1], lidianzhaopianIv2, true);
                lidianzhaopianIv3.setVisibility(View.VISIBLE);
                BitmapUtil.loadBitmap(activity, paths[2], lidianzhaopianIv3, true);
            }
        } else
            photosLL.setVisibility(View.GONE);
    }

    @OnClick({R.id.lidianzhaopian_iv1, R.id.lidianzhaopian_iv2, R.id.lidianzhaopian_iv3})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped.
        if (DoubleClickUtil.isDoubleClick())
            return;
        // Returns with nothing to show when the reply has not arrived yet or had no images.
        if (mBaiFangDetail == null || mBaiFangDetail.pics == null)
            return;
        switch (view.getId()) {
            case R.id.lidianzhaopian_iv1:
                WeiXinKfWindow.show(activity, mBaiFangDetail.pics[0]);
                break;
            case R.id.lidianzhaopian_iv2:
                WeiXinKfWindow.show(activity, mBaiFangDetail.pics[1]);
                break;
            case R.id.lidianzhaopian_iv3:
                WeiXinKfWindow.show(activity, mBaiFangDetail.pics[2]);
                break;
        }
    }
}
