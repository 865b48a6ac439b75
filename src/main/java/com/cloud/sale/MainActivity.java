/*
 * Hosts the app's main tabbed screen and picks its tabs, fragments and toolbar layout from the
 * current user's role, as reported by YunXiaoBaoApplication. initPageView builds the fragment list
 * first and then the tabs. The tab position is the only link between a tab and its fragment, so
 * the two lists must keep the same order. Tab callbacks add or show the fragment at that position
 * and hide the old one, then restyle the toolbar and status bar through changeToolBarBySelectTab.
 * The toolbar's scan button records a scan type, starts the barcode scanner, and onActivityResult
 * routes the scanned code by that type.
 */
package com.cloud.sale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.AdConfig;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.event.ShowRedPointEvent;
import com.cloud.sale.fragment.AssManagerFragment;
import com.cloud.sale.fragment.ChengbaoManagerFragment;
import com.cloud.sale.fragment.KeeperManagerFragment;
import com.cloud.sale.fragment.MainFragment;
import com.cloud.sale.fragment.ManagerFragment;
import com.cloud.sale.fragment.MineFragment;
import com.cloud.sale.fragment.SallMainFragment;
import com.cloud.sale.fragment.SallManagerFragment;
import com.cloud.sale.fragment.SallRunManManagerFragment;
import com.cloud.sale.fragment.SelectFragment;
import com.cloud.sale.fragment.SetFragment;
import com.cloud.sale.push.PushHandler;
import com.cloud.sale.util.SharedCacheUtil;
import com.cloud.sale.util.UpdateManager;
import com.cloud.sale.view.record.VoiceDictationManager;
import com.cloud.sale.window.ChooseTypeWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.PermissionsSetHintUtil;
import com.belnovo.baselib.util.StatusBarUtil;
import com.belnovo.baselib.view.MainTabItem;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Runs as a single long-lived screen: the back key sends it to the background, and it holds a wake
 * lock until it is destroyed.
 */
public class MainActivity extends BaseSubActivity implements TabLayout.OnTabSelectedListener {

    public static boolean isForeground;

    /**
     * Created and acquired once by acquireWakeLock, and released and cleared in onDestroy through
     * releaseWakeLock.
     */
    private PowerManager.WakeLock mWakeLock;
    @BindView(R.id.main_tablayout)
    TabLayout mainTablayout;
    /**
     * Boss and assistant users keep these five titles as they are; keeper and sales users get
     * shorter arrays in initPageView. Index i of titles, normalIcons and checkedIcons describes
     * the same tab.
     */
    private String titles[] = {"管理", "设置", "首页", "查询", "我的"};

    /**
     * Unselected icon for each tab, in the same order as titles.
     */
    private int[] normalIcons = { //默认ICON
            R.mipmap.ic_guanli_hei,
            R.mipmap.ic_shezhi_hei,
            R.mipmap.ic_shouye_hei,
            R.mipmap.ic_chaxun_hei,
            R.mipmap.ic_wode_hei

    };

    /**
     * Selected icon for each tab, in the same order as titles; MainTabItem swaps between the two
     * icon sets.
     */
    private int[] checkedIcons = { //选中时ICON
            R.mipmap.ic_guanli_huang,
            R.mipmap.ic_shezhi_huang,
            R.mipmap.ic_shouye_huang,
            R.mipmap.ic_chaxun_huang,
            R.mipmap.ic_wode_huang
    };

    /**
     * One fragment per tab, in tab order, filled by initFragment. Every tab callback looks up its
     * fragment by tab position.
     */
    private ArrayList<BaseV4Fragment> fragments;

    /**
     * Scan button, shown only while the boss or assistant home tab (position 2) is selected;
     * changeToolBarBySelectTab adds and removes it.
     */
    private View leftView;
    /**
     * Video-introduction button, added once and kept on the toolbar for all tabs.
     */
    private View rightView;

    /**
     * Built on the first scan click and reused afterwards.
     */
    private ArrayList<ChooseType> chooseTypes;
    /**
     * Scan type chosen just before the scanner starts. onActivityResult reads it to decide what to
     * do with the scanned code.
     */
    private ChooseType currentScanCodeType;

    @Override
    protected boolean isNeedBackBtn() {
        return false;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPageView() {
        // Keeps the display on while this window is visible. This is separate from the wake lock
        // acquired further down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.initPageView();
        // Must run before any tab is added or selected, because selecting a tab indexes into
        // fragments.
        initFragment();

        // Boss and assistant users get all five tabs. Tab 2 holds MainFragment, so the app opens
        // on that home tab.
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            for (int i = 0; i < titles.length; i++) {
                MainTabItem mainTabItem = new MainTabItem(this);
                mainTabItem.setTitle(titles[i]).setIcon(normalIcons[i], checkedIcons[i]).setTitleColor(R.color.text_666, R.color.red);
                mainTablayout.addTab(mainTablayout.newTab().setCustomView(mainTabItem));
            }
            // The listener is attached only after all tabs exist. The first added tab is
            // auto-selected by TabLayout before any listener is set, so that selection triggers no
            // callback.
            mainTablayout.setOnTabSelectedListener(this);
            // Moving from the auto-selected tab 0 to tab 2 fires onTabUnselected(0) and then
            // onTabSelected(2), which adds MainFragment.
            mainTablayout.getTabAt(2).select();
            // Called directly as well, so the toolbar style is applied even though leftView and
            // rightView do not exist yet at this point.
            changeToolBarBySelectTab(mainTablayout.getTabAt(2));
        } else if (YunXiaoBaoApplication.isKeeper()) {
            // Keeper users get two tabs, matching the two fragments initFragment adds for them.
            titles = new String[]{"管理", "我的"};
            normalIcons = new int[]{R.mipmap.ic_guanli_hei, R.mipmap.ic_wode_hei};
            checkedIcons = new int[]{R.mipmap.ic_guanli_huang, R.mipmap.ic_wode_huang};
            for (int i = 0; i < titles.length; i++) {
                MainTabItem mainTabItem = new MainTabItem(this);
                mainTabItem.setTitle(titles[i]).setIcon(normalIcons[i], checkedIcons[i]).setTitleColor(R.color.text_333, R.color.primary);
                mainTablayout.addTab(mainTablayout.newTab().setCustomView(mainTabItem));
            }
            mainTablayout.setOnTabSelectedListener(this);
            // Tab 0 is already auto-selected, so this select fires onTabReselected, which adds the
            // first fragment.
            mainTablayout.getTabAt(0).select();
            changeToolBarBySelectTab(mainTablayout.getTabAt(0));
        } else {
            // Every other role gets three tabs: home, management and mine, in the same order as
            // initFragment's sales fragments.
            titles = new String[]{"首页", "管理", "我的"};
            normalIcons = new int[]{R.mipmap.ic_shouye_hei, R.mipmap.ic_guanli_hei, R.mipmap.ic_wode_hei};
            checkedIcons = new int[]{R.mipmap.ic_shouye_huang, R.mipmap.ic_guanli_huang, R.mipmap.ic_wode_huang};
            for (int i = 0; i < titles.length; i++) {
                MainTabItem mainTabItem = new MainTabItem(this);
                mainTabItem.setTitle(titles[i]).setIcon(normalIcons[i], checkedIcons[i]).setTitleColor(R.color.text_333, R.color.primary);
                mainTablayout.addTab(mainTablayout.newTab().setCustomView(mainTabItem));
            }
            mainTablayout.setOnTabSelectedListener(this);
            mainTablayout.getTabAt(0).select();
            changeToolBarBySelectTab(mainTablayout.getTabAt(0));
        }

        // Inflated with a null parent, so the view has no layout params until addRightButton
        // attaches it.
        leftView = getLayoutInflater().inflate(R.layout.view_toolbar_iv, null);
        ImageView imageView = (ImageView) leftView.findViewById(R.id.toolbar_iv_imageview);
        imageView.setImageResource(R.mipmap.ic_saoyisao);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that two windows or two scanners are not opened.
                if (DoubleClickUtil.isDoubleClick()) return;
                // Nothing below runs until the camera permission check calls back.
                BaseActivity.checkCameraPermission(new Runnable() {
                    @Override
                    public void run() {
                        if (chooseTypes == null) {
                            chooseTypes = initChooseTypes();
                        }
                        ChooseTypeWindow.show((BaseSubActivity) activity, chooseTypes, new ActionCallBack<ChooseType>() {
                            @Override
                            public void success(ChooseType type) {
                                // These three types open a screen directly without scanning. Each
                                // passes its own integer under the "INTEGER" key of a "BUNDLE"
                                // extra: 12 for the commodity picker, 9 and 11 for the warehouse
                                // list.
                                if (type.getTypeName().equals("库存调拨")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("INTEGER", 12);
                                    Intent intent = new Intent(AppMgr.getTopActivity(), ChooseCommodityActivity.class);
                                    intent.putExtra("BUNDLE", bundle);
                                    startActivity(intent);
                                } else if (type.getTypeName().equals("商品入库")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("INTEGER", 9);
                                    Intent intent = new Intent(AppMgr.getTopActivity(), WarehouseListActivity.class);
                                    intent.putExtra("BUNDLE", bundle);
                                    startActivity(intent);
                                } else if (type.getTypeName().equals("库存盘点")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("INTEGER", 11);
                                    Intent intent = new Intent(AppMgr.getTopActivity(), WarehouseListActivity.class);
                                    intent.putExtra("BUNDLE", bundle);
                                    startActivity(intent);
                                } else {
                                    // Any other type ("添加商品", "商品信息", "库存查询") is remembered before
                                    // the scanner starts, because onActivityResult only receives
                                    // the scanned text.
                                    currentScanCodeType = type;
                                    ActivityUtils.scanCode(activity);
                                }
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }
                });
            }
        });
        // Built from the same layout as the scan button, with the video icon.
        rightView = getLayoutInflater().inflate(R.layout.view_toolbar_iv, null);
        ImageView imageView1 = (ImageView) rightView.findViewById(R.id.toolbar_iv_imageview);
        imageView1.setImageResource(R.mipmap.ic_shipin);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) return;
                // Chooses a video URL from the user object by role and selected tab position, so
                // each case must follow that role's tab order. For example, a keeper on tab 1 gets
                // getMyVideo. A position with no case does nothing.
                if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                    switch (mainTablayout.getSelectedTabPosition()) {
                        case 0:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getManagerVideo());
                            break;
                        case 1:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getSetVideo());
                            break;
                        case 2:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getHomeVideo());
                            break;
                        case 3:
                            //查询页面
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getQueryVideo());
                            break;
                        case 4:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getMyVideo());
                            break;
                    }
                } else if (YunXiaoBaoApplication.isKeeper()) {
                    switch (mainTablayout.getSelectedTabPosition()) {
                        case 0:
                            //管理
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getManagerVideo());
                            break;
                        case 1:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getMyVideo());
                            break;
                    }
                } else {
                    switch (mainTablayout.getSelectedTabPosition()) {
                        case 0:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getHomeVideo());
                            break;
                        case 1:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getManagerVideo());
                            break;
                        case 2:
                            ActivityUtils.WebViewActivity(activity, "视频介绍", YunXiaoBaoApplication.getUser_2().getMyVideo());
                            break;
                    }
                }
            }
        });
        // rightView is added for every role. leftView is added right after it, so the scan button
        // appears next to it.
        addRightButton(rightView);

        // The earlier changeToolBarBySelectTab call for tab 2 ran before leftView was inflated, so
        // the scan button for the initial home tab is added here.
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            addRightButton(leftView);
        }


        // Passing false as the second argument to UpdateManager.checkUpate; what that flag
        // controls is decided inside UpdateManager.
        UpdateManager.checkUpate(this, false);


        //阻止屏幕系统锁屏
        acquireWakeLock();

        //获取启动信息
        CommonApiExecute.getInstance().getAdConfig(new NoProgressSubscriber<AdConfig>() {
            @Override
            public void onNext(AdConfig adConfig) {
                // Stores the fetched ad config locally. No onError override is given here, so a
                // failed request leaves any cached config as it was.
                SharedCacheUtil.saveAdConfig(activity, adConfig);
            }


        }, null);

        //push判断
        final String extra = SharedCacheUtil.getString(activity, "push_content");
        // A notification opened while the app was not running is stored under "push_content" and
        // replayed here.
        if (!TextUtils.isEmpty(extra)) {
            // The handler is delayed 1000 ms, so PushHandler runs after this screen has finished
            // its setup. The key is removed after handling, so the same push is replayed only
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PushHandler.pushClick(extra);
                    SharedCacheUtil.remove(activity, "push_content");
                }
            }, 1000);
        }

        //角标数量
        JPushInterface.setBadgeNumber(activity, 0);

        // The location service is started here and stopped in onDestroy.
        LocationService.getLocationService().start();
        //初始化语音
        VoiceDictationManager.getInstance().globalInit(getApplicationContext(), "YOUR_VOICE_APP_ID");

        //初始化友盟
        YunXiaoBaoApplication.yunXiaoBaoApplication.initUmeng();


        /***
         * 获取小票配置
         */
        CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>() {
            @Override
            public void onNext(SellPrint sellPrint) {
                // Cached on the application object. onError is empty, so a failed request keeps
                // whatever value sellPrintConfig already held.
                YunXiaoBaoApplication.sellPrintConfig = sellPrint;
            }

            @Override
            public void onError(Throwable e) {

            }
        }, null);

    }

    //扫码等权限请求
    private void checkPermissionInMain() {
        // Requests these runtime permissions with request code 101. The rationale and result
        // callbacks are empty, so nothing here depends on the outcome. It is only called when
        // returning from the permission settings screen.
        AndPermission.with(activity.getApplication())
                .requestCode(101)
                .permission(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.RECORD_AUDIO
                )
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                    }
                }).start();

    }

    //初始化扫码类型
    private ArrayList<ChooseType> initChooseTypes() {
        // The entries appear in the chooser in this order. The type names are compared as strings
        // in the scan click handler and in onActivityResult, so a renamed entry must be renamed in
        // all three places.
        ArrayList<ChooseType> list = new ArrayList<>();
        list.add(new ChooseType(R.mipmap.ic_tjsp2, "添加商品", 0));
        list.add(new ChooseType(R.mipmap.ic_spxx2, "商品信息", 0));
        list.add(new ChooseType(R.mipmap.ic_kccx2, "库存查询", 0));
        list.add(new ChooseType(R.mipmap.ic_kcdp2, "库存调拨", 0));
        list.add(new ChooseType(R.mipmap.ic_sprk2, "商品入库", 0));
        list.add(new ChooseType(R.mipmap.ic_kcpd2, "库存盘点", 0));
        return list;
    }

    /**
     * Builds the fragments in the same order as the titles of the matching role branch in
     * initPageView. For example, for boss users index 2 is MainFragment and the "首页" tab.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            MainFragment mainFragment = new MainFragment();
            // Only the management fragment differs between boss and assistant: bosses get the
            // shared ManagerFragment instance, assistants a new AssManagerFragment.
            BaseV4Fragment managerFragment = YunXiaoBaoApplication.isBoss() ? ManagerFragment.getInstance() : new AssManagerFragment();
            MineFragment mineFragment = new MineFragment();
            SelectFragment selectFragment = new SelectFragment();
            SetFragment setFragment = new SetFragment();

            fragments.add(managerFragment);
            fragments.add(setFragment);
            fragments.add(mainFragment);
            fragments.add(selectFragment);
            fragments.add(mineFragment);
        } else if (YunXiaoBaoApplication.isKeeper()) {
            KeeperManagerFragment managerFragment = new KeeperManagerFragment();
            MineFragment mineFragment = new MineFragment();

            fragments.add(managerFragment);
            fragments.add(mineFragment);
        } else {
            // For sales roles index 0 is SallMainFragment; changeToolBarBySelectTab refreshes it
            // whenever tab 0 is shown.
            SallMainFragment sallMainFragment = new SallMainFragment();
            fragments.add(sallMainFragment);
            // Sales users get one of three management fragments at index 1, checked in this order:
            // isSaleMan_Run first, then isChengbao, then the plain sales fragment.
            if (YunXiaoBaoApplication.isSaleMan_Run()) {
                SallRunManManagerFragment sallRunManManagerFragment = new SallRunManManagerFragment();
                fragments.add(sallRunManManagerFragment);
            } else if (YunXiaoBaoApplication.isChengbao()) {
                ChengbaoManagerFragment chengbaoManagerFragment = new ChengbaoManagerFragment();
                fragments.add(chengbaoManagerFragment);
            } else {
                SallManagerFragment sallManagerFragment = new SallManagerFragment();
                fragments.add(sallManagerFragment);
            }

            MineFragment mineFragment = new MineFragment();
            fragments.add(mineFragment);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Fragments are added only on their first selection and then kept, so moving between tabs
        // preserves each fragment's state.
        MainTabItem mainTabItem = (MainTabItem) tab.getCustomView();
        mainTabItem.selected();
        if (fragments.get(tab.getPosition()).isAdded()) {
            // commitAllowingStateLoss keeps a tab switch from throwing if it happens after the
            // activity state has been saved.
            getSupportFragmentManager().beginTransaction().show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.main_contain, fragments.get(tab.getPosition())).show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        }

        changeToolBarBySelectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Hides the fragment instead of removing it, so it stays added and its next selection goes
        // to the show branch in onTabSelected.
        MainTabItem mainTabItem = (MainTabItem) tab.getCustomView();
        mainTabItem.unSelected();
        getSupportFragmentManager().beginTransaction().hide(fragments.get(tab.getPosition())).commitAllowingStateLoss();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Same work as onTabSelected, but uses commit(). It also covers the first auto-selected
        // tab for keeper and sales users, whose fragment is added here.
        MainTabItem mainTabItem = (MainTabItem) tab.getCustomView();
        mainTabItem.selected();
        if (fragments.get(tab.getPosition()).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragments.get(tab.getPosition())).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.main_contain, fragments.get(tab.getPosition())).show(fragments.get(tab.getPosition())).commit();
        }
        changeToolBarBySelectTab(tab);
    }


    private void changeToolBarBySelectTab(TabLayout.Tab tab) {
        // For sales users the home fragment reloads its data each time tab 0 is selected or
        // reselected.
        if (tab.getPosition() == 0 && fragments.get(0) instanceof SallMainFragment) {
            SallMainFragment sallMainFragment = (SallMainFragment) fragments.get(0);
            sallMainFragment.refreshData();
        }

        // Resets the title image on every tab change.
        setTitleImage(R.mipmap.tupian_denglulog);
        // The cases are keyed by position, so a case means a different page for each role. Every
        // role's "我的" tab hides the toolbar and uses a primary-colored status bar with white text:
        // position 1 for keepers, 2 for sales, 4 for bosses. The other pages show the white
        // toolbar with black text.
        switch (tab.getPosition()) {
            case 0:
                // Position 0 is management for bosses and keepers and home for sales users; none
                // of them shows the scan button.
                toolbarRoot.setVisibility(View.VISIBLE);
                removeRightButton(leftView);
                StatusBarUtil.setStatusBarColor(activity, R.color.white);
                StatusBarUtil.setContentShowInStatusBar(activity, false, "black");
                break;
            case 1:
                // For keepers position 1 is the "我的" tab, so the toolbar is hidden.
                if (YunXiaoBaoApplication.isKeeper()) {
                    toolbarRoot.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarColor(activity, R.color.primary);
                    //设置内容抬高，以及文字为白色
                    StatusBarUtil.setContentShowInStatusBar(activity, false, "white");
                } else {
                    toolbarRoot.setVisibility(View.VISIBLE);
                    removeRightButton(leftView);
                    StatusBarUtil.setStatusBarColor(activity, R.color.white);
                    StatusBarUtil.setContentShowInStatusBar(activity, false, "black");
                }
                break;
            case 2:
                // For bosses and assistants position 2 is the home tab, the only place the scan
                // button is added.
                if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                    toolbarRoot.setVisibility(View.VISIBLE);
                    addRightButton(leftView);
                    StatusBarUtil.setStatusBarColor(activity, R.color.white);
                    StatusBarUtil.setContentShowInStatusBar(activity, false, "black");
                } else {
                    toolbarRoot.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarColor(activity, R.color.primary);
                    //设置内容抬高，以及文字为白色
                    StatusBarUtil.setContentShowInStatusBar(activity, false, "white");
                }
                break;
            case 3:
                //查询页
                toolbarRoot.setVisibility(View.VISIBLE);
                removeRightButton(leftView);
                StatusBarUtil.setStatusBarColor(activity, R.color.white);
                StatusBarUtil.setContentShowInStatusBar(activity, false, "black");
                break;
            // Only boss and assistant users have a fifth tab, "我的".
            case 4:

                toolbarRoot.setVisibility(View.GONE);
                StatusBarUtil.setStatusBarColor(activity, R.color.primary);
                //设置内容抬高，以及文字为白色
                StatusBarUtil.setContentShowInStatusBar(activity, false, "white");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the zxing scanner's result; currentScanCodeType was set just before the scanner
        // started.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled scan gives a result code other than RESULT_OK and is ignored.
            if (scanResult != null && resultCode == RESULT_OK) {
                String formatName = scanResult.getContents();
                LogUtil.info("扫码成功:" + formatName);
                // "添加商品" opens the commodity list with the scanned code. "商品信息" looks the
                // commodity up by the code sent as "little_code" and opens it for editing once the
                // request succeeds.
                if (currentScanCodeType != null && currentScanCodeType.getTypeName().equals("添加商品")) {
                    ActivityUtils.SibnCommodityListActivity(activity, formatName);
                } else if (currentScanCodeType != null && currentScanCodeType.getTypeName().equals("商品信息")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("little_code", formatName);
                    CommodityApiExecute.getInstance().getCommodityContent(new ProgressSubscriber<Commodity>(activity) {
                        @Override
                        public void onNext(Commodity commodity) {
                            ActivityUtils.CommodityAdAndEditActivity(activity, commodity);
                        }
                    }, map);
                } else if (currentScanCodeType != null && currentScanCodeType.getTypeName().equals("库存查询")) {
                    // "库存查询" opens the stock list without using the scanned code.
                    ActivityUtils.KuCunQingdanActivity(activity);
                }
            }
        } else if (requestCode == PermissionsSetHintUtil.REQUEST_PERMISSION_SETTING) {
            // After the user returns from the permission settings page, the runtime permissions
            // are requested again.
            checkPermissionInMain();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key moves the whole task to the background instead of finishing this activity,
        // so its fragments, wake lock and location service stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void acquireWakeLock() {
        // The null check means repeated calls acquire only one lock.
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off. It is acquired
            // without a timeout, so it is held until releaseWakeLock runs.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WakeLock");
            if (mWakeLock != null) {
                ILiveLog.w("processStayLife", "acquireWakeLock:" + mWakeLock.toString());
                mWakeLock.acquire();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock and stops location on teardown. A failure in stopping location is
        // caught and printed, so it cannot interrupt destruction.
        super.onDestroy();
        releaseWakeLock();
        try {
            LocationService.getLocationService().stop();//关闭定位服务
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void releaseWakeLock() {
        // Clearing the field lets a later acquireWakeLock create a fresh lock, and makes a second
        // release call do nothing.
        if (mWakeLock != null) {
            ILiveLog.w("processStayLife", "releaseWakeLock:" + mWakeLock.toString());
            mWakeLock.release();
            mWakeLock = null;
        }
    }

//刷新各标签的红点

    @Subscribe
    public void onEvent(ShowRedPointEvent showRedPointEvent){
        ((MainTabItem) mainTablayout.getTabAt(showRedPointEvent.index).getCustomView()).findViewById(R.id.redPoint).setVisibility(showRedPointEvent.show ? View.VISIBLE : View.GONE);
    }
}
