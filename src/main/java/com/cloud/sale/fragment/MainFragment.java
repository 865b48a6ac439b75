/*
 * Builds the main dashboard screen: two grids of shortcut entries that each open an activity, a
 * block of today's sales figures and pending-task badges, and an auto-rotating banner. onResume
 * asks CompanyPresenter for count info, and its success callback fills the texts, toggles the
 * badges, posts a ShowRedPointEvent and, when banner images exist, installs a new banner adapter
 * and restarts the rotation timer. The Timer posts message 100 to the handler every 5 seconds, and
 * the handler advances the ViewPager; touches, onResume and onPause restart or stop the timer. For
 * users whose login_merchant flag is 1, location updates are kept in currentLoc so the 进店 button
 * can find nearby customers and log in to one.
 */
package com.cloud.sale.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cloud.sale.ActivityUtils;
import com.cloud.sale.LocationService;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.count.CustomerCountActivity;
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.activity.count.SalesmanCountActivity;
import com.cloud.sale.activity.count.WarehouseCountActivity;
import com.cloud.sale.activity.jiankong.JiankongStaffListActivity;
import com.cloud.sale.activity.kaoqing.KaoQingListActiivty;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.CompanyCountInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.XiaoSouSet;
import com.cloud.sale.event.ShowRedPointEvent;
import com.cloud.sale.presenter.CompanyPresenter;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.window.JinDianWindow;
import com.belnovo.baselib.PermissiosRequestInterface;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.base.CheckPermissionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.PermissionsSetHintUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.view.CircleIndicator;
import com.belnovo.baselib.view.RecycleGridDivider;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Function：主界面
 */
public class MainFragment extends BaseV4Fragment implements LocationService.LocationChangeCallBack {
    @BindView(R.id.main_date)
    TextView mainDate;
    @BindView(R.id.main_rv1)
    RecyclerView mainRv1;
    @BindView(R.id.main_shenhe_count)
    TextView mainShenheCount;
    @BindView(R.id.main_shoukuan_count)
    TextView mainShoukuanCount;
    @BindView(R.id.main_zhipai_count)
    TextView mainZhipaiCount;
    @BindView(R.id.main_saleMoney)
    TextView mainSaleMoney;
    @BindView(R.id.main_todayHz)
    TextView mainTodayHz;
    @BindView(R.id.main_cost)
    TextView mainCost;
    @BindView(R.id.main_profit)
    TextView mainProfit;
    @BindView(R.id.main_profitRate)
    TextView mainProfitRate;
    @BindView(R.id.main_rv2)
    RecyclerView mainRv2;
    @BindView(R.id.main_viewPager)
    ViewPager mainViewPager;
    @BindView(R.id.main_more_zhipai)
    LinearLayout mainMoreZhipai;
    @BindView(R.id.main_more_shoukuan)
    LinearLayout mainMoreShoukuan;
    @BindView(R.id.main_more_shenhe)
    LinearLayout mainMoreShenhe;
    @BindView(R.id.main_JYRL)
    RelativeLayout mainJYRL;
    @BindView(R.id.main_viewPagerIndicator)
    CircleIndicator mainViewPagerIndicator;
    @BindView(R.id.adRl)
    RelativeLayout adRl;
    @BindView(R.id.jinDian)
    View jinDianView;
    @BindView(R.id.findFactory)
    View findFactory;

    private BannerAdapterInMain bannerAdapter;

    private CompanyPresenter companyPresenter;

    /**
     * Plain factory with no arguments; all setup happens later in initAllMembersView and onResume.
     */
    public static MainFragment getInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    protected void initAllMembersView(View parent, Bundle savedInstanceState) {
        // The 进店 entry and location tracking both depend on getLogin_merchant() being 1.
        // checkPositionPermission never prompts, so when permissions are missing currentLoc stays
        // null until a 进店 tap reaches requestPositionPermission.
        jinDianView.setVisibility(YunXiaoBaoApplication.getUser_2().getLogin_merchant() == 1 ? View.VISIBLE : View.GONE);
        if (YunXiaoBaoApplication.getUser_2().getLogin_merchant() == 1) {
            checkPositionPermission();
        }

        if (YunXiaoBaoApplication.isAssistant()) {
            mainJYRL.setBackgroundResource(R.mipmap.bg_main_sellinfo_zl);
        }
        // The current time is passed in seconds, divided down from milliseconds, together with the
        // sdf1 pattern.
        mainDate.setText(DateUtil.formatDateByFormat(System.currentTimeMillis() / 1000, DateUtil.sdf1));
        // Four columns match the four entries from getFunctions1, so this grid is a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        mainRv1.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid moves with the surrounding page instead of
        // scrolling on its own.
        mainRv1.setNestedScrollingEnabled(false);
        FunctionAdapter functionAdapter = new FunctionAdapter(activity, getFunctions1(), R.layout.item_function_menu_main);
        functionAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function data) {
                // The click does not switch on position; each Function item was built with its own
                // target activity class and optional bundle, and jump() acts on those.
                data.jump();
            }
        });
        mainRv1.setAdapter(functionAdapter);

        // Two columns with a divider lay the four entries from getFunctions2 out as a 2x2 block.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        mainRv2.setLayoutManager(layoutManager2);
        mainRv2.addItemDecoration(new RecycleGridDivider(2, getResources().getColor(R.color.divider)));
        mainRv2.setNestedScrollingEnabled(false);
        FunctionAdapter adapter2 = new FunctionAdapter(activity, getFunctions2(), R.layout.item_function_menu_main1);
        adapter2.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function data) {
                data.jump();
            }
        });
        mainRv2.setAdapter(adapter2);

        // The presenter is only created here; the request is made in onResume. So this callback
        // runs on every resume and rebuilds the banner adapter each time.
        companyPresenter = new CompanyPresenter(new CompanyPresenter.CompanyAction() {
            @Override
            public void getCountInfoSuccess(CompanyCountInfo bean) {
                super.getCountInfoSuccess(bean);
                RichTextUtil.setText(String.format(getResources().getString(R.string.sale_money), StringFormatUtil.formatDouble(bean.getSell())), mainSaleMoney);
                RichTextUtil.setText(String.format(getResources().getString(R.string.cost_money), StringFormatUtil.formatDouble(bean.getOrder_cost())), mainCost);
                RichTextUtil.setText(String.format(getResources().getString(R.string.profit_money), StringFormatUtil.formatDouble(bean.getProfit())), mainProfit);
                // The profit rate is not passed through formatDouble; the raw value gets a "%"
                // appended, so 12.5 becomes "12.5%".
                RichTextUtil.setText(String.format(getResources().getString(R.string.profit_rate), bean.getProfit_rate() + "%"), mainProfitRate);
                // The today_hz format receives three values in this order: merchant, cheching,
                // order_sell.
                RichTextUtil.setText(String.format(getResources().getString(R.string.today_hz), bean.getMerchant(),
                                bean.getCheching(),
                                bean.getOrder_sell()),
                        mainTodayHz);
                // 签收
                if (bean.getLog_num() > 0) {
                    mainShenheCount.setVisibility(View.VISIBLE);
                    mainShenheCount.setText(bean.getLog_num() + "");
                } else {
                    mainShenheCount.setVisibility(View.GONE);
                }
                // 派车
                if (bean.getOrder_num() > 0) {
                    mainZhipaiCount.setVisibility(View.VISIBLE);
                    mainZhipaiCount.setText(bean.getOrder_num() + "");
                } else {
                    mainZhipaiCount.setVisibility(View.GONE);
                }
                // Red point 2 is turned on when either count is positive. For example, log_num 0
                // with order_num 3 posts true, and it posts false only when both are zero.
                if (bean.getLog_num() > 0 || bean.getOrder_num() > 0) {
                    EventBus.getDefault().post(new ShowRedPointEvent(2, true));
                } else {
                    EventBus.getDefault().post(new ShowRedPointEvent(2, false));
                }
                //轮播图
                if (CollectionsUtil.isEmpty(bean.getBanner_img())) {
                    // An empty or missing banner list hides the whole ad area, and no new adapter
                    // is set.
                    adRl.setVisibility(View.GONE);
                } else {
                    adRl.setVisibility(View.VISIBLE);
                    // A fresh adapter is built from the latest image list on each success, and the
                    // indicator is rebound to the pager.
                    bannerAdapter = new BannerAdapterInMain(bean.getBanner_img());
                    mainViewPager.setAdapter(bannerAdapter);
                    mainViewPagerIndicator.setViewPager(mainViewPager);

                    // Restarting the timer gives the new images a fresh schedule: first advance
                    // after one second, then every five.
                    startTimer();
                }
            }
        });
        if (YunXiaoBaoApplication.isAssistant()) {//助理身份隐藏
            // Assistants also get a different background on main_JYRL above, so both role checks
            // must be kept in step.
            parent.findViewById(R.id.info_ll).setVisibility(View.GONE);
        }

        // Dragging cancels the timer so auto-rotation does not fight the user's swipe, and lifting
        // or cancelling restarts it with a new one-second delay. Returning false leaves the event
        // to the ViewPager, so swiping keeps working.
        mainViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startTimer();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (timer != null) {
                            timer.cancel();
                        }
                        break;
                }
                return false;
            }
        });
        // 申请后台定位权限，失败不管
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1001 is sent only when background location is not yet granted, and the
            // rationale and result callbacks take no action.
            AndPermission.with(getActivity())
                    .requestCode(1001)
                    .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int i, final Rationale rationale) {
                        }
                    })
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {

                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                        }
                    })
                    .start();
        }
    }

    /**
     * Null before the first start and after onPause; startTimer replaces it, and the touch
     * listener cancels it without clearing it.
     */
    private Timer timer;
    /**
     * A Handler built with the default constructor is bound to the looper of the thread that
     * creates the fragment. The TimerTask runs on the Timer's own thread and only sends message
     * 100, so the pager is changed through this handler rather than from the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks can arrive before any banner data, since onResume starts the timer right away;
            // they are ignored until an adapter with images exists.
            if (bannerAdapter == null || bannerAdapter.getCount() == 0) {
                return;
            }
            // The modulo wraps the index back to the start: with 3 images, position 2 moves to (2
            // + 1) % 3 = 0, with smooth scrolling.
            mainViewPager.setCurrentItem((mainViewPager.getCurrentItem() + 1) % (bannerAdapter.getCount()), true);
        }
    };

    public void startTimer() {
        // Cancelling the old timer first keeps a single timer posting ticks, even though
        // startTimer is called from onResume, the presenter callback and the touch listener.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        }, 1000, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are requested again on every resume, so badges and figures update after returning
        // from the screens this fragment opens.
        companyPresenter.getCountInfo(1);
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending message 100 entries are removed as well as the timer, so a tick already queued
        // does not move the pager after pausing. Nulling the field makes the null checks elsewhere
        // skip it.
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(100);
            timer = null;
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main;
    }

    private ArrayList<Function> getFunctions1() {
        // List order is display order in the four-column grid.
        ArrayList<Function> arrayList = new ArrayList<>();
        arrayList.add(new Function(R.mipmap.ic_main_ck, "仓库","查看库存明细", WarehouseCountActivity.class));
        arrayList.add(new Function(R.mipmap.ic_main_kh, "客户","查看销售详情", CustomerCountActivity.class));
        arrayList.add(new Function(R.mipmap.ic_main_ywy, "业务员","销售情况", SalesmanCountActivity.class));
        arrayList.add(new Function(R.mipmap.ic_main_jycx, "订单查询","查看交易明细", JiaoYiChaXunActivity.class));
        return arrayList;
    }

    private ArrayList<Function> getFunctions2() {
        ArrayList<Function> arrayList = new ArrayList<>();
        arrayList.add(new Function(R.mipmap.ic_wlz, "往来帐","欠款预付款明细", WanglaizhangActivity.class));
        arrayList.add(new Function(R.mipmap.ic_kq, "考勤","业务员考勤详情", KaoQingListActiivty.class));
        // The same INTEGER key is used with value 5 and 3 in onViewClicked, so entries that open
        // the same activity differ only by this number.
        Bundle bd = new Bundle();
        bd.putInt("INTEGER", 6);
        arrayList.add(new Function(R.mipmap.ic_spcx, "商品查询","商品统计详情", FunctionsSecondActivity.class, bd));
        arrayList.add(new Function(R.mipmap.ic_jk, "监控","实时或当日轨迹", JiankongStaffListActivity.class));
        return arrayList;
    }

    @OnClick({R.id.main_JYRL, 2131231478, R.id.main_more_zhipai, R.id.main_more_shoukuan, R.id.main_more_shenhe, R.id.jinDian, R.id.findFactory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_JYRL:
                // Only bosses open the trading-outlook page; for other users the tap does nothing.
                if (YunXiaoBaoApplication.isBoss()) {
                    ActivityUtils.WebViewActivity(activity, "", "boss/web_boss/homepage/trading-outlook/trading-outlook-index.html");
                }
                break;
            case R.id.main_more_zhipai:
                // The order list gets its INTEGER value wrapped in a Bundle under the key BUNDLE,
                // the same shape Function uses for getFunctions2 entries.
                Bundle zpbd = new Bundle();
                zpbd.putInt("INTEGER", 3);
                Intent ddintent = new Intent(getActivity(), OrderListActivity.class);
                ddintent.putExtra("BUNDLE", zpbd);
                getActivity().startActivity(ddintent);
                break;
            case R.id.main_more_shoukuan:
                Intent intent = new Intent(getActivity(), RiJieShouKuanActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.main_more_shenhe:
                Bundle shbd = new Bundle();
                shbd.putInt("INTEGER", 5);
                Intent dd1intent = new Intent(getActivity(), FunctionsSecondActivity.class);
                dd1intent.putExtra("BUNDLE", shbd);
                getActivity().startActivity(dd1intent);
                break;
            case R.id.jinDian:// 进店
                // The company config is fetched on every tap. When the sell_address flag converts
                // to true, the location-based lookup runs; otherwise the customer is chosen
                // manually through ChooseCustomerActivity with request code 39.
                CompanyApiExecute.getInstance().getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
                    @Override
                    public void onNext(XiaoSouSet bean) {
                        if (CoverUtil.coverInt2Boolean(bean.getSell_address())) {
                            jinDian();
                        } else {
                            ActivityUtils.ChooseCustomerActivity(activity, 39);
                        }
                    }
                }, null);
                break;
            case R.id.findFactory:
                // The logged-in user's company id is appended to the query string after
                // closeView=1.
                ActivityUtils.WebViewActivity(getActivity(), "", "boss/web_boss/homepage/factory/factory-index.html?closeView=1&company_id=" + YunXiaoBaoApplication.getUser_2().getCompany());
                break;
        }
    }

    // ----------------------进店-----------------------
    private Location currentLoc;

    /**
     * Both fine and coarse location must already be granted. This method only starts listening and
     * never asks for permission.
     */
    private void checkPositionPermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationService.getLocationService().registerListener(this);
            LocationService.getLocationService().start();
        }
    }

    private void requestPositionPermission() {
        // Success starts updates the same way as checkPositionPermission. On failure a settings
        // hint lists both location permissions, and if that request also fails the top activity is
        // finished.
        BaseActivity.checkPostionPermission(new CheckPermissionCallBack() {
            @Override
            public void success() {
                LocationService.getLocationService().registerListener(MainFragment.this);
                LocationService.getLocationService().start();
            }

            @Override
            public void failed() {
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                PermissionsSetHintUtil.showSetPermissionsWindow(AppMgr.getTopActivity(), new PermissiosRequestInterface() {
                    @Override
                    public void requestPermissionsFailed() {
                        AppMgr.getTopActivity().finish();
                    }
                }, list, "点击权限，并打开\"定位\"权限");

            }
        });
    }

    /**
     * Two-step flow: find customers near the last fix, then let the user pick one and log in to
     * that merchant.
     */
    private void jinDian() {
        // With no fix yet, the user sees an error and permission is requested, but nothing
        // retries. The user must tap again once onReceiveLocation has stored a location.
        if (currentLoc == null) {
            ToastUtils.showErrorToast("未获取到位置信息");
            requestPositionPermission();
            return;
        }
        // Nearby customers are looked up by the current latitude and longitude; an empty or
        // missing list ends with a toast and no window.
        GlobalDataPresenter.getInstance().getJinDian(currentLoc.getLatitude(), currentLoc.getLongitude(), new ActionCallBack<ArrayList<Customer>>() {
            @Override
            public void success(ArrayList<Customer> custList) {
                if (CollectionsUtil.isEmpty(custList)) {
                    ToastUtils.showErrorToast("附近没有店铺");
                    return;
                }
                JinDianWindow.show(activity, custList, new ActionCallBack<Customer>() {
                    @Override
                    public void success(Customer customer) {
                        // The map is raw-typed. staff_id is stored exactly as getId() returns it,
                        // while the other three values are turned into strings.
                        Map map = new HashMap<>();
                        map.put("merchant_id", customer.getValue().toString());
                        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                        // currentLoc is read again when the customer is picked, so the coordinates
                        // sent can be newer than the ones used for the lookup if an update arrived
                        // in between.
                        map.put("latitude", "" + currentLoc.getLatitude());
                        map.put("longitude", "" + currentLoc.getLongitude());
                        MerchantApiExecute.getInstance().loginMerchant(new ProgressSubscriber<JinDian>(activity) {
                            @Override
                            public void onNext(JinDian jinDian) {
                                // A check_login of 1 opens the clock-in screen; any other value
                                // opens the store-entry screen. Each call passes the customer and
                                // jinDian in a different argument order.
                                if (jinDian.getCheck_login() == 1) {
                                    ActivityUtils.JinDianDaKaActivity(activity, jinDian, customer);//店铺打卡
                                } else {
                                    ActivityUtils.JinDianActivity(activity, customer, jinDian);
                                }
                            }
                        }, map);
                    }

                    @Override
                    public void fail() {
                    }
                });
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void onReceiveLocation(AMapLocation location) {
        // Each update overwrites the previous fix. AMapLocation is a subclass of
        // android.location.Location, so it is stored directly.
        currentLoc = location;
    }
}
