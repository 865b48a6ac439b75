/*
 * Builds the signed-in user's own page. The header is filled from the user that the application
 * class holds statically. Menu rows are shown or hidden by role. Each row's click goes to a web
 * page, the dialer, a printer connection, a dialog or logout. A UserPresenter fetches the mine
 * info, and its callback stores the result in mMineInfo; every click is dropped until that field
 * is set. Version checks compare the server's version code with the installed one to light the
 * update hint, and a profile-change event refreshes the header.
 */
package com.cloud.sale.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.AppVersion;
import com.cloud.sale.bean.MineInfo;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.event.UserInfoChangeSuccessEvent;
import com.cloud.sale.presenter.UserPresenter;
import com.cloud.sale.util.BaiduCommonUtil;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.GDTraceManager;
import com.cloud.sale.util.SharedCacheUtil;
import com.cloud.sale.window.UpdateGameDialog;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.PackageUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.view.CircleImageView;
import com.belnovo.bluetool.BlueToothManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every view listed in the click annotation below is wired by MineFragment_ViewBinding to call
 * onViewClicked.
 */
public class MineFragment extends BaseV4Fragment {

    @BindView(R.id.mine_video)
    TextView mineVideo;
    @BindView(R.id.mine_userHeadIv)
    CircleImageView mineUserHeadIv;
    @BindView(R.id.mine_company)
    TextView mineCompany;
    @BindView(R.id.mine_userName)
    TextView mineUserName;
    @BindView(R.id.mine_type)
    TextView mineType;
    @BindView(R.id.mine_spjc)
    LinearLayout mineSpjc;
    @BindView(R.id.mine_wzjc)
    LinearLayout mineWzjc;
    @BindView(R.id.mine_gmdyj_text)
    TextView mineGmdyjText;
    @BindView(R.id.mine_gmdyj)
    LinearLayout mineGmdyj;
    @BindView(R.id.mine_zdkf)
    LinearLayout mineZdkf;
    @BindView(R.id.mine_wxkf)
    LinearLayout mineWxkf;
    @BindView(R.id.mine_hhr)
    LinearLayout mineHhr;
    @BindView(R.id.mine_gywm)
    LinearLayout mineGywm;
    @BindView(R.id.mine_dqbb_hint)
    View mineDqbbHint;
    @BindView(R.id.mine_dqbb)
    LinearLayout mineDqbb;
    @BindView(R.id.onlyBoss)
    LinearLayout onlyBoss;
    @BindView(R.id.mine_hfcz)
    LinearLayout mineHfcz;
    @BindView(R.id.mine_hfcz_line)
    View mine_hfcz_line;
    @BindView(R.id.mine_useGuide)
    View mine_useGuide;
    @BindView(R.id.line_mine_useGuide)
    View line_mine_useGuide;
    @BindView(R.id.mine_logout)
    TextView mineLogout;
    @BindView(R.id.mine_hhr_line)
    View mine_hhr_line;

    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    /**
     * userPresenter is created in initAllMembersView, so that method must have run before this one
     * or the first line throws a NullPointerException.
     */
    @Override
    protected void lazyLoad() {
        userPresenter.getMineInfo();
        Map<String, String> map = new HashMap<>();
        map.put("sys", "android");
        CommonApiExecute.getInstance().getAppVersion(new NoProgressSubscriber<AppVersion>() {
            @Override
            public void onNext(AppVersion version) {
                // Only a strictly newer server build lights the hint: server 12 against installed
                // 11 shows it, while 11 against 11 leaves it as it was. Nothing here hides it
                // again.
                if (version.getVersion_code() > PackageUtil.getVersionCode(activity)) {
                    mineDqbbHint.setVisibility(View.VISIBLE);
                }
            }
        }, map);
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Non-boss users get the printer-settings label and lose the partner row, the boss-only
        // block and the user guide, each with its divider.
        if (!YunXiaoBaoApplication.isBoss()) {
            mineGmdyjText.setText("打印机设置");
            mineHhr.setVisibility(View.GONE);
            mine_hhr_line.setVisibility(View.GONE);
            onlyBoss.setVisibility(View.GONE);
            mine_useGuide.setVisibility(View.GONE);
            line_mine_useGuide.setVisibility(View.GONE);
        }
        // The recharge row appears only for users who are neither boss nor assistant. A boss skips
        // both branches, an assistant gets only the hiding above, and any other role gets both.
        if (!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant()) {
            mineHfcz.setVisibility(View.VISIBLE);
            mine_hfcz_line.setVisibility(View.VISIBLE);
        }
        // The presenter is built here, before lazyLoad or any click calls getMineInfo. Its success
        // callback is the only place mMineInfo is assigned.
        userPresenter = new UserPresenter(new UserPresenter.UserAction() {
            @Override
            public void getMineInfoSuccess(MineInfo mMineInfo) {
                super.getMineInfoSuccess(mMineInfo);
                // Storing the result unlocks onViewClicked, which returns early while this field
                // is null.
                MineFragment.this.mMineInfo = mMineInfo;
            }
        });
        // The header reads the cached user, so it shows without waiting for the network.
        initUserInfo();
    }

    private void initUserInfo() {
        // The avatar comes from getUser_2() while the text fields read the static user directly,
        // so both must be non-null when this runs.
        BitmapUtil.loadBitmap(activity, YunXiaoBaoApplication.getUser_2().getImg(), mineUserHeadIv);
        mineCompany.setText(YunXiaoBaoApplication.user.getCompanyname());
        mineUserName.setText(YunXiaoBaoApplication.user.getName());
        mineType.setText(YunXiaoBaoApplication.user.getTypeStr());
    }

    private UserPresenter userPresenter;
    /**
     * Null until the first successful mine-info response. Most click branches read their page
     * URLs, phone number and contact code from it.
     */
    MineInfo mMineInfo;

    @OnClick({R.id.mine_video, R.id.mine_userHeadIv, R.id.mine_spjc, R.id.mine_wzjc, R.id.mine_gmdyj,
            R.id.mine_zdkf, R.id.mine_wxkf, R.id.mine_hhr, R.id.mine_gywm, R.id.mine_dqbb, R.id.mine_zxzh,
            R.id.mine_useGuide, R.id.mine_yjqk, R.id.mine_logout, R.id.mine_hfcz})
    public void onViewClicked(View view) {
        // A missing mine info triggers another fetch, but this click is still dropped below, so
        // the user has to tap again once the response has arrived.
        if (mMineInfo == null) {
            userPresenter.getMineInfo();
        }
        // every entry waits until the mine info has been loaded
        if (DoubleClickUtil.isDoubleClick() || mMineInfo == null)
            return;
        switch (view.getId()) {
            case R.id.mine_video:
                ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getMyVideo());
                break;
            case R.id.mine_userHeadIv:
                ActivityUtils.UserInfoActivity(activity);
                break;
            case R.id.mine_spjc:
                ActivityUtils.WebViewActivity(activity, "视频教程", mMineInfo.getVideoUrl());
                break;
            case R.id.mine_wzjc:
                ActivityUtils.WebViewActivity(activity, "文字教程", mMineInfo.getFontUrl());
                break;
            case R.id.mine_gmdyj:
                CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>() {
                    @Override
                    public void onNext(SellPrint sellPrint) {
                    }
                }, null);
                // A boss opens the link from mine info through ACTION_VIEW, which hands it to
                // whatever app handles it. Any other role starts a Bluetooth printer connection,
                // matching the relabelled row.
                if (YunXiaoBaoApplication.isBoss()) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(mMineInfo.getTaobao()));
                    intent.setAction(Intent.ACTION_VIEW);
                    getActivity().startActivity(intent);
                } else {
                    BlueToothManager.getInstance(activity).start(new BlueToothManager.BluetoothConnectCallBack() {
                        @Override
                        public void connectSuccess() {
                        }

                        @Override
                        public void connectFail() {
                        }
                    }, true);
                }
                break;
            case R.id.mine_zdkf:
                // ACTION_DIAL only fills the dialer with the support number and the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMineInfo.getTel()));
                startActivity(intent);
                break;
            // Both rows fall through to the same window, which shows the contact code from mine
            // info with the account-closing notice.
            case R.id.mine_wxkf:
            case R.id.mine_zxzh:
                WeiXinKfWindow.show((BaseSubActivity) activity, mMineInfo.getWechat(), "请扫码添加客服微信注销账号，我们将在3-5个工作日里内处理完成。");
                break;
            case R.id.mine_yjqk:
                // When location services are off, a confirm dialog offers system location settings
                // (request code 50) or finishes the host activity on cancel.
                if (!BaiduCommonUtil.isLocationEnabled(activity)) {
                    ILiveLog.w("GPS", "未开启位置信息开关 ");
                    dialog = DialogHelper1.showConfirmDialog(activity, "提示", "您未开启位置信息开关, 请前往开启后继续使用!", "前往设置", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 50);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.finish();
                        }
                    });
                }
                // Without a last known location the page URL cannot be built, so an error toast is
                // shown and nothing opens.
                if (YunXiaoBaoApplication.currentLoc == null) {
                    ToastUtils.showErrorToast("未获取到定位信息,稍后再试!");
                    return;
                }
                // The coordinates are appended as query parameters: longitude 116.3 and latitude
                // 39.9 give a path ending in ?&lon=116.3&lat=39.9.
                ActivityUtils.WebViewActivity(activity, "", "boss/web_boss/my/clear-all/clear-all-index.html?" + "&lon=" + YunXiaoBaoApplication.currentLoc.longitude + "&lat=" + YunXiaoBaoApplication.currentLoc.latitude);
                break;
            case R.id.mine_hhr:
                ActivityUtils.TuiJianActivity(activity);
                break;
            case R.id.mine_hfcz:
                // Keepers and other staff reach the same prepaid page through different web paths.
                if (YunXiaoBaoApplication.isKeeper()) {
                    ActivityUtils.WebViewActivity(activity, "", "app_keep/web_keep/store/prepaid/prepaid-index.html");
                } else {
                    ActivityUtils.WebViewActivity(activity, "", "app_staff/web_staff/store/prepaid/prepaid-index.html");
                }
                break;
            case R.id.mine_gywm:
                ActivityUtils.WebViewActivity(activity, "", "https://www.vendor.example/about/about-us.html");
                break;
            case R.id.mine_dqbb:
                // Unlike the silent check in lazyLoad, this one opens the update dialog when a
                // newer build exists and otherwise reports that the app is current.
                Map<String, String> map = new HashMap<>();
                map.put("sys", "android");
                CommonApiExecute.getInstance().getAppVersion(new NoProgressSubscriber<AppVersion>() {
                    @Override
                    public void onNext(AppVersion version) {
                        if (version.getVersion_code() > PackageUtil.getVersionCode(activity)) {
                            mineDqbbHint.setVisibility(View.VISIBLE);
                            new UpdateGameDialog(getActivity(), version).show();
                        } else {
                            ToastUtils.showSuccessToast("当前已是最新版本!");
                        }
                    }
                }, map);
                break;
            case R.id.mine_useGuide:
                ActivityUtils.WebViewActivity(activity, "使用手册", "boss/web_boss/my/instructions/instructions-index.html");
                break;
            case R.id.mine_logout:
                DialogHelper1.showConfirmDialog(activity, "确定退出?", null, "退出", "再看看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button runs the same double-click check as the rows, so a
                        // quick second tap returns before another logout request is sent.
                        if (DoubleClickUtil.isDoubleClick()) {
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        // The server is told which user to log out by the cached user's id.
                        map.put("id", YunXiaoBaoApplication.getUser_2().getId());
                        CommonApiExecute.getInstance().userLogOut(new NoProgressSubscriber<Void>() {

                            @Override
                            public void onNext(Void user) {
                                // Local cleanup runs only after the server accepts the logout. The
                                // cached user and the stored key are removed, then the login
                                // screen is opened before the other activities are closed.
                                SharedCacheUtil.removeUser(activity);
                                SharedCacheUtil.remove(activity, "key");
                                ActivityUtils.UserLoginActivity(activity);
                                // A failure while stopping the trace service is only printed, so
                                // the remaining logout steps still run.
                                try {
                                    GDTraceManager.getInstance(activity.getApplication()).stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Passing the login activity class keeps the screen just opened
                                // while the rest are closed.
                                AppMgr.killActivitiesExcept(UserLoginActivity.class);
                                // Any code that reads the static user after this point gets null
                                // until the next login sets it again.
                                YunXiaoBaoApplication.user = null;
                            }

                        }, map);
                    }
                }, null);
                break;
        }
    }

    /**
     * Holds the location prompt so that its settings button can dismiss it.
     */
    private Dialog dialog;

    /**
     * Refreshes the header whenever a profile change is posted on the event bus, after the base
     * handler has run.
     */
    @Subscribe
    public void onEvent(UserInfoChangeSuccessEvent event) {
        super.onEvent(event);
        initUserInfo();
    }

    /**
     * This layout must contain every id that MineFragment_ViewBinding looks up, or binding throws.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }
}
