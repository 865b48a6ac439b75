/*
 * Home screen fragment that shows the user's position on a map, labels nearby customers on it,
 * fills in the day's counters and rank, rotates a banner of ads and routes each button to its
 * screen. AMap location callbacks write currentLoc, which showMerchant, the click handlers and the
 * jinDian flow read. Every camera move that finishes redraws the customer markers, keyed by each
 * customer's value in the markers map. A Timer ticks into the main-thread handler to page the
 * banner; onResume starts it and onPause stops it. initAllMembersView must run first, because it
 * sets map and myLocationStyle, which the lifecycle methods use without null checks.
 */
package com.cloud.sale.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cloud.sale.ActivityUtils;
import com.cloud.sale.LocationService;
import com.cloud.sale.R;
import com.cloud.sale.TraceService;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.AdConfig;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.HomeInfo;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.XiaoSouSet;
import com.cloud.sale.event.LiDianEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.BaiduCommonUtil;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.GDTraceManager;
import com.cloud.sale.util.SharedCacheUtil;
import com.cloud.sale.view.RatioRelativeLayout;
import com.cloud.sale.view.RoundShadowLayout;
import com.cloud.sale.window.JinDianWindow;
import com.belnovo.baselib.PermissiosRequestInterface;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.base.CheckPermissionCallBack;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.PermissionsSetHintUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class SallMainFragment extends BaseV4Fragment implements AMap.OnMyLocationChangeListener{

    @BindView(R.id.baifang_count)
    TextView baifangCount;
    @BindView(R.id.jiaozheng)
    ImageView jiaozheng;
    @BindView(R.id.base_mapview)
    TextureMapView baseMapview;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.adRoot)
    RatioRelativeLayout adRoot;
    @BindView(R.id.tianjiakehu)
    TextView tianjiakehu;
    @BindView(R.id.xuanzeluxian)
    TextView xuanzeluxian;
    @BindView(R.id.baifangrenwu)
    TextView baifangrenwu;
    @BindView(R.id.jiaoyi_count)
    TextView jiaoyiCount;
    Unbinder unbinder;
    @BindView(R.id.peisongrenwu_count)
    TextView peisongrenwuCount;
    @BindView(R.id.peisongrenwu)
    TextView peisongrenwu;
    @BindView(R.id.peisongrenwuLL)
    RelativeLayout peisongrenwuLL;
    @BindView(R.id.rankIv)
    ImageView rankIv;
    @BindView(R.id.rankTv)
    TextView rankTv;
    @BindView(R.id.rankLl)
    LinearLayout rankLl;
    @BindView(R.id.adRootRound)
    RoundShadowLayout adRootRound;
    @BindView(R.id.jindian)
    LinearLayout jindian;
    @BindView(R.id.right1)
    LinearLayout right1;
    @BindView(R.id.daka_shangban)
    TextView dakaShangban;
    @BindView(R.id.daka_xiaban)
    TextView dakaXiaban;

    /**
     * Moves the camera to the given point; a null point is ignored. needAnim2Center in
     * onMyLocationChange is what triggers it.
     */
    protected void animPoint2Center(LatLng latLng) {

        if (latLng == null)
            return;

        BaiduCommonUtil.animLatLng2Center(map, latLng);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets up the map, checks for blocking conditions (location switch off, no warehouse), loads
     * ads and starts the permission check. The map listeners are attached here, so no location or
     * camera callback can arrive before this runs.
     */
    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {

        adRootRound.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Role flags hide task entries this role has no use for.
        if (YunXiaoBaoApplication.isSaleMan_Send()) {
            baifangrenwu.setVisibility(View.GONE);
        }
        if (YunXiaoBaoApplication.isSaleMan_Run()) {
            peisongrenwuLL.setVisibility(View.GONE);
        }

        // The map view must get onCreate before getMap returns a usable map; onDestroy is
        // forwarded later in this fragment's onDestroy.
        baseMapview.onCreate(savedInstanceState);

        map = baseMapview.getMap();

        // Enabling my-location makes the map deliver fixes to onMyLocationChange, which is
        // registered next.
        map.setMyLocationEnabled(true);

        map.getUiSettings().setCompassEnabled(true);

        map.setOnMyLocationChangeListener(this);

        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

        BaiduCommonUtil.zoomTo(map, 16);

        // The style is built here but only applied to the map in onResume and by the jiaozheng
        // button.
        myLocationStyle = new MyLocationStyle();

        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(1);// 定位一次，且将视角移动到地图中心点

        // Counters load right away and are reloaded on every LiDianEvent.
        refreshData();

        GDTraceManager.getInstance(activity.getApplication()).requestWhitelist();

        // With the system location switch off, the dialog offers the location settings screen
        // (request code 50) or closes the activity on cancel.
        if (!BaiduCommonUtil.isLocationEnabled(activity)) {

            ILiveLog.w("GPS", "未开启位置信息开关 ");

            dialog = DialogHelper1.showConfirmDialog(activity, "提示", "您未开启位置信息开关, 请前往开启后继续使用!", "前往设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);// 打开位置设置界面
                    startActivityForResult(intent1, 50);
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.finish();
                }
            });
        }

        // The account counts as having no warehouse when the list is empty or its first entry has
        // no value; this case is reported to the crash reporter and shown in a dialog, but the
        // screen stays usable.
        if (CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse()) || YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue() == null) {

            CrashReport.postCatchedException(new Throwable("该账号未绑定仓库," + "--数据" + (YunXiaoBaoApplication.getUser_2()!=null? YunXiaoBaoApplication.getUser_2().toString() : "用户不存在")));

            dialog1 = DialogHelper1.showConfirmDialog(activity, "提示", "该账号未绑定仓库, 将会导致部分功能异常, 请联系管理员!", "知道了", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog1 != null && dialog1.isShowing())
                        dialog1.dismiss();
                }
            }, null);
        }

        // The ad config is cached: the server is asked only when nothing is stored, and the reply
        // is saved before being shown.
        AdConfig adConfig = SharedCacheUtil.getAdConfig(activity);
        if (adConfig == null) {

            CommonApiExecute.getInstance().getAdConfig(new NoProgressSubscriber<AdConfig>() {
                @Override
                public void onNext(AdConfig data) {

                    SharedCacheUtil.saveAdConfig(activity, data);

                    setAd(data);
                }
            }, null);
        } else {
            setAd(adConfig);
        }


        // Markers are redrawn only when a camera move ends, so panning or zooming controls which
        // customers are labeled.
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                LogUtil.d("GD", "onCameraChangeFinish");

                showMerchant();
            }
        });

        checkPostionPermission();
    }


    /**
     * Once location permission is granted, the location service starts; if it is refused, a
     * settings hint window opens, and refusing there closes the top activity.
     */
    private void checkPostionPermission() {

        BaseActivity.checkPostionPermission(new CheckPermissionCallBack() {
            @Override
            public void success() {

                LocationService.getLocationService().start();// 定位SDK
            }

            @Override
            public void failed() {

                List<String> perms = new ArrayList<>();
                perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);

                PermissionsSetHintUtil.showSetPermissionsWindow(AppMgr.getTopActivity(), new PermissiosRequestInterface() {
                    @Override
                    public void requestPermissionsFailed() {

                        AppMgr.getTopActivity().finish();
                    }
                }, perms, "点击权限，并打开\"定位\"权限");
            }
        });

    }

    /**
     * Keeps a marker for each customer that is both inside the visible map area and within 1000 m
     * of the current fix, and removes every other customer's marker. It does nothing until the map
     * and a location exist. On the first call it loads the customer list, whose callback calls
     * back in here.
     */
    private void showMerchant() {

        if (map == null)
            return;

        if (currentLoc == null)
            return;

        if (mMerchantList == null) {

            getMerchantList();
            return;
        }

        // Bounds are taken once per call, so the result matches the camera position that triggered
        // this redraw.
        LatLngBounds mapScreenBounds = map.getProjection().getVisibleRegion().latLngBounds;

        LatLng center = new LatLng(currentLoc.getLatitude(), currentLoc.getLongitude());
        for (Customer customer : mMerchantList) {

            // Customers without both coordinates are skipped and never get a marker.
            if (customer.getLatitude() == null || customer.getLongitude() == null)
                continue;

            LatLng merchantLatlng = new LatLng(Double.parseDouble(customer.getLatitude()), Double.parseDouble(customer.getLongitude()));

            if (mapScreenBounds.contains(merchantLatlng)) {

                // 1公里范围内
                if (AMapUtils.calculateLineDistance(merchantLatlng, center) < 1000) {

                    Marker marker = markers.get(customer.getValue().toString());
                    // A marker is only added when none exists for this key or the stored one was
                    // removed, so repeated camera moves don't stack duplicates.
                    if (marker == null || marker.isRemoved()) {

                        markers.remove(customer.getValue().toString());

                        // The label is a name view inflated with no parent and turned into a
                        // bitmap icon; zIndex 10 draws it above lower map overlays.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_guiji_text_san1, null);
                        ((TextView) view.findViewById(R.id.tv)).setText(customer.getName());

                        MarkerOptions optionsRyg = new MarkerOptions().position(merchantLatlng).
                                zIndex(10).icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)));
                        markers.put(customer.getValue().toString(), map.addMarker(optionsRyg));
                    }

                } else {

                    Marker marker = markers.get(customer.getValue().toString());
                    if (marker != null && !marker.isRemoved())
                        marker.remove();

                    markers.remove(customer.getValue().toString());
                }
            } else {

                Marker marker = markers.get(customer.getValue().toString());
                if (marker != null && !marker.isRemoved())
                    marker.remove();

                markers.remove(customer.getValue().toString());
            }
        }
    }


    /**
     * 将View转换成bitmap ，用于设置marker添加view
     *
     * @param view 要转换的View
     */
    private Bitmap getViewBitmap(View view) {


        view.setDrawingCacheEnabled(true);
        //测量使得view指定大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * Asks for the list starting at row 0 with Integer.MAX_VALUE rows, so every customer comes
     * back in one page. It then stores the list and redraws the markers.
     */
    private void getMerchantList() {

        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "0");
        map.put("listRows", "" + Integer.MAX_VALUE);

        ApiExecute.getInstance().getHomeMerchantList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> data) {

                mMerchantList = data.getInfo();
                showMerchant();
            }
        }, map);
    }

    /**
     * When ad_banner is 1, the ad area is shown with the pager hidden. Otherwise the saler banner
     * images fill the pager, or the whole area is hidden if there are none.
     */
    private void setAd(AdConfig adConfig) {

        if (adConfig == null)
            return;

        if (adConfig.getAd_banner() == 1) {

            adRoot.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {

            ArrayList<AdConfig.AdImg> adImgs = adConfig.getSalerBanner();
            if (CollectionsUtil.isEmpty(adImgs)) {
                adRoot.setVisibility(View.GONE);
            } else {

                adRoot.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);

                BannerAdapter adapter = new BannerAdapter(adImgs);

                viewPager.setAdapter(adapter);
                // While the user drags, the auto-advance timer is cancelled; on release or cancel
                // it restarts. Returning false lets the pager still handle the swipe.
                viewPager.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:

                                startTimer();
                                break;
                            case MotionEvent.ACTION_MOVE:

                                if (timer != null) {
                                    timer.cancel();
                                }
                                break;
                            case MotionEvent.ACTION_DOWN:

                                break;
                        }

                        return false;
                    }
                });
            }
        }

        // This runs for every non-null config, whichever branch was taken above.
        CommonApiExecute.getInstance().addAdsNum(adConfig.getIs_ad(), 22);
    }

    /**
     * Only one timer exists at a time: the old one is cancelled before a new one starts. The first
     * tick comes after 1000 ms and then one every 5000 ms. Each tick only posts message 100,
     * because views must be changed on the main thread.
     */
    public void startTimer() {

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

    /**
     * Moves the banner one page forward and wraps around; with 3 pages, page 2 becomes (2+1)%3 =
     * 0. The guards cover a hidden pager, no adapter and zero pages, since the timer starts in
     * onResume even when no banner was set up, and a zero count would divide by zero.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (viewPager.getVisibility() == View.GONE)
                return;

            if (viewPager.getAdapter() == null)
                return;

            if (viewPager.getAdapter().getCount() == 0)
                return;

            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
        }
    };

    private Timer timer;
    /**
     * Null until the first load finishes, which is how showMerchant knows it must fetch the list.
     */
    private ArrayList<Customer> mMerchantList;
    /**
     * Keyed by the customer's value as a string, so each customer has at most one marker.
     */
    private HashMap<String, Marker> markers = new HashMap<>();
    private boolean isFirstLoc = true;

    /**
     * Stops location updates and banner paging while the screen is hidden. Removing message 100
     * drops a tick that was already posted, and nulling timer lets startTimer create a fresh one.
     */
    @Override
    public void onPause() {
        super.onPause();

        map.setMyLocationEnabled(false);
        if (timer != null) {

            timer.cancel();
            handler.removeMessages(100);
            timer = null;
        }
    }

    /**
     * Detaches the location listener and forwards onDestroy to the map view, matching the onCreate
     * call in initAllMembersView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        map.setMyLocationEnabled(false);
        map.removeOnMyLocationChangeListener(this);
        if (null != baseMapview) {

            baseMapview.onDestroy();
        }

        baseMapview = null;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Each resume applies the locate-once style again, so the map re-locates and recenters after
     * returning from another screen. It also restarts tracing and the banner timer that onPause
     * stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        myLocationStyle.myLocationType(1); // 定位一次，且将视角移动到地图中心点。不同为 持续定位
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);

        startTrace();

        startTimer();
    }

    private AMap map;
    /**
     * Set by the jiaozheng button and cleared by the next location fix, so only one fix causes a
     * recenter.
     */
    private boolean needAnim2Center;

    private MyLocationStyle myLocationStyle;

    /**
     * Starts the trace service only if today's daka status for type 1 is set, the same type the
     * daka_shangban button passes. On API 26 and above it must be started as a foreground service.
     */
    private void startTrace() {

        if (!SharedCacheUtil.getTodayDakaStatus(getActivity(), 1))
            return;

        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(activity, TraceService.class);
            activity.startForegroundService(intent);
        } else {
            Intent intent = new Intent(activity, TraceService.class);
            activity.startService(intent);
        }
    }

    /**
     * Loads today's figures for the logged-in staff id. Rank 1, 2 and 3 get their own icons, and
     * any other value gets the shared one. The delivery badge is shown only when the count is
     * above 0.
     */
    public void refreshData() {

        Map<String, String> map = new HashMap<>();
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());

        ApiExecute.getInstance().getHomeInfo(new NoProgressSubscriber<HomeInfo>() {
            @Override
            public void onNext(HomeInfo data) {

                baifangCount.setText(data.getPath() + "户");
                jiaoyiCount.setText(data.getOrder_num() + "户");

                rankTv.setText("第" + data.getStaff_num() + "名");
                if (data.getStaff_num() == 1)
                    rankIv.setImageResource(R.mipmap.ic_rank_1);
                else if (data.getStaff_num() == 2)
                    rankIv.setImageResource(R.mipmap.ic_rank_2);
                else if (data.getStaff_num() == 3)
                    rankIv.setImageResource(R.mipmap.ic_rank_3);
                else
                    rankIv.setImageResource(R.mipmap.ic_rank_other);

                if (data.getSend_merchant() > 0) {
                    peisongrenwuCount.setVisibility(View.VISIBLE);
                    peisongrenwuCount.setText(data.getSend_merchant() + "");
                } else {
                    peisongrenwuCount.setVisibility(View.GONE);
                }

            }
        }, map);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sall_main;
    }

    /**
     * Double taps are dropped. Every button needs fine location permission; without it the
     * permission check runs again and the click is ignored. Entries that open location-based
     * screens also wait for a first fix.
     */
    @OnClick({R.id.tianjiakehu, R.id.xuanzeluxian, R.id.baifang_count, R.id.jiaozheng, R.id.jiaoyi_count,
            R.id.baifang_title, R.id.jiaoyi_title, R.id.daka_shangban, R.id.daka_xiaban,
            R.id.baifangrenwu, R.id.peisongrenwu, R.id.jindian, R.id.rankLl})
    public void onViewClicked(View view) {

        if (DoubleClickUtil.isDoubleClick())
            return;

        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkPostionPermission();
            return;
        }

        switch (view.getId()) {
            case R.id.baifangrenwu:
                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.BaiFangRenwuActivity(activity);
                break;
            case R.id.daka_shangban://上班打卡
                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.KaoQingAddressActivity(activity, 1);
                break;
            case R.id.daka_xiaban:// 下班打卡
                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.KaoQingAddressActivity(activity, 2);
                break;
            case R.id.baifang_count:
            case R.id.baifang_title:
                ActivityUtils.WebViewActivity(activity, "", "app_staff/web_staff/manage/drop-in/index.html");
                break;
            case R.id.jiaoyi_count:
            case R.id.jiaoyi_title:
                ActivityUtils.WebViewActivity(activity, "", "app_staff/web_staff/manage/knockdown/index.html");

                break;
            case R.id.peisongrenwu://配送任务

                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.PeiSongRenwuActivity(activity);
                break;
            case R.id.rankLl:
                ActivityUtils.WebViewActivity(activity, "", "app_staff/web_staff/manage/ranking/index.html");
                break;
            // Applies the locate-once style and sets the flag, so the next fix in
            // onMyLocationChange animates the camera to the user.
            case R.id.jiaozheng: {

                myLocationStyle.myLocationType(1); // 定位一次，且将视角移动到地图中心点。不同为 持续定位
                map.setMyLocationStyle(myLocationStyle);

                needAnim2Center = true;
            }
            break;
            case R.id.xuanzeluxian:
                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.BaiFangPathListActivity(activity, 2);
                break;
            case R.id.tianjiakehu:
                if (currentLoc == null) {
                    ToastUtils.showErrorToast("正在获取定位");
                    return;
                }
                ActivityUtils.CustomerAddAndEditActivity(activity, null);
                break;
            // Unlike the startup check, this one needs a non-empty warehouse_id on the first
            // warehouse. The company config then picks the flow: when sell_address converts to
            // true, the nearby-store flow runs; otherwise the user picks a customer from a list,
            // with code 39.
            case R.id.jindian:

                if (!CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse()) && !TextUtils.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getWarehouse_id())) {

                    CompanyApiExecute.getInstance().getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
                        @Override
                        public void onNext(XiaoSouSet data) {

                            if (CoverUtil.coverInt2Boolean(data.getSell_address())){

                                jinDian();
                            }else {
                                ActivityUtils.ChooseCustomerActivity(activity, 39);
                            }
                        }
                    }, null);
                } else {

                    ToastUtils.showErrorToast("该账号未绑定车库,不能进行进店操作");
                }

                break;
        }
    }

    private Dialog dialog;
    private Dialog dialog1;

    /**
     * Fetches customers near the current fix and lets the user pick one in a window. The choice is
     * sent to loginMerchant with the merchant, staff and coordinates. A check_login of 1 opens
     * JinDianDaKaActivity; any other value opens JinDianActivity. An empty result only shows a
     * toast.
     */
    private void jinDian() {

        if (currentLoc == null) {
            ToastUtils.showErrorToast("正在获取定位");
            return;
        }

        GlobalDataPresenter.getInstance().getJinDian(currentLoc.getLatitude(), currentLoc.getLongitude(), new ActionCallBack<ArrayList<Customer>>() {
            @Override
            public void success(ArrayList<Customer> data) {

                if (CollectionsUtil.isEmpty(data)) {
                    ToastUtils.showErrorToast("附近没有店铺");
                } else {

                    JinDianWindow.show(activity, data, new ActionCallBack<Customer>() {
                        @Override
                        public void success(final Customer customer) {

                            Map<String, String> map = new HashMap<>();
                            map.put("merchant_id", customer.getValue().toString());
                            map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                            // currentLoc is read when the customer is picked, so the coordinates
                            // sent can come from a newer fix than the one used for the nearby
                            // search.
                            map.put("latitude", currentLoc.getLatitude() + "");
                            map.put("longitude", currentLoc.getLongitude() + "");

                            MerchantApiExecute.getInstance().loginMerchant(new ProgressSubscriber<JinDian>(activity) {
                                @Override
                                public void onNext(JinDian data) {

                                    if (data.getCheck_login() == 1) {
                                        ActivityUtils.JinDianDaKaActivity(activity, data, customer);
                                    } else {
                                        ActivityUtils.JinDianActivity(activity, customer, data);
                                    }
                                }
                            }, map);

                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * Refreshes the counters whenever a LiDianEvent is delivered.
     */
    @Subscribe
    public void onEvent(LiDianEvent liDianEvent) {

        refreshData();
    }

    /**
     * Public, and overwritten on every location callback; it stays null until the first fix
     * arrives.
     */
    public Location currentLoc;

    /**
     * Stores every fix, null included, so a null fix makes later clicks show the waiting toast
     * again. Recentering happens only when a button press has set needAnim2Center, and the flag is
     * cleared first so it runs once.
     */
    @Override
    public void onMyLocationChange(Location location) {

        ILiveLog.d("LCZ", "onMyLocationChange:"+location);

        currentLoc = location;

        if (location != null && needAnim2Center) {

            needAnim2Center = false;

            animPoint2Center(new LatLng(location.getLatitude(), currentLoc.getLongitude()));
        }
    }
}
