/*
 * Wraps the AMap track client in a lazily created singleton that uploads the logged-in user's
 * trace and runs track queries. start reads tid and trid from the current user, registers a
 * screen-state receiver that is given a partial wake lock, then calls startTrack. The lifecycle
 * listener built in the constructor calls startGather only when startTrack reports one of its
 * accepted status codes, so gathering always follows a tracking start. stop unregisters the
 * receiver, stops gathering and tracking, and clears the singleton, so the next getInstance builds
 * a new client.
 */
package com.cloud.sale.util;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.amap.api.maps.model.LatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.OnTrackListener;
import com.cloud.sale.YunXiaoBaoApplication;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.ILiveLog;

/**
 * 高德 轨迹
 */

public class GDTraceManager {

    /**
     * Created lazily in registerReceiver and handed to TrackReceiver; this class itself never
     * acquires or releases it.
     */
    private PowerManager.WakeLock wakeLock;
    
    /**
     * Reset to null by stop(), so each start/stop cycle can end with a new instance on the next
     * getInstance call.
     */
    private static GDTraceManager instance = null;
    private AMapTrackClient mClient = null;
    /**
     * One listener is passed to every start and stop call, so all lifecycle callbacks arrive in
     * the anonymous class built in the constructor.
     */
    private OnTrackLifecycleListener traceListener = null;
    /**
     * Stays null until start gets past its zero-id check; stop passes whatever value is here to
     * stopTrack.
     */
    private TrackParam trackParam = null;
    private TrackReceiver mTrackReceiver;
    private Application mApplication;
    private Notification notification = null;

    private PowerManager mPowerManager;
 /**
  * Static, so it outlives the instance that stop() discards; it is the only guard against
  * registering or unregistering the receiver twice.
  */
 private static   boolean isRegisterReceiver= false;
    /**
     * 获取轨迹客户端的实例
     *
     * @return
     */
    public static GDTraceManager getInstance(Application application) {
        // Built on the first call only; later calls ignore the application argument until stop()
        // clears the instance.
        if (null == instance) {
            instance = new GDTraceManager(application);
        }
        return instance;
    }


    public void start(String tag) {

        ILiveLog.w("baiduTrace", "start  gather and trace|1059815|" + YunXiaoBaoApplication.getUser_2().getTid()+"|"+YunXiaoBaoApplication.getUser_2().getTrid());
        // A zero tid or trid means there is no track target, so start returns before registering
        // the receiver or touching the client.
        if (YunXiaoBaoApplication.getUser_2().getTid() == 0 || YunXiaoBaoApplication.getUser_2().getTrid() == 0) {
            return;
        }
        // The receiver is registered before startTrack, and it stays registered even if mClient is
        // null and no tracking starts.
        registerReceiver();
        // The constant 1059815 is the same value that queryLivePosition passes to
        // LatestPointRequest.
        trackParam = new TrackParam(1059815L, YunXiaoBaoApplication.getUser_2().getTid());
        trackParam.setTrackId(YunXiaoBaoApplication.getUser_2().getTrid());
        // mClient is null when its construction threw in the constructor; every client call in
        // this class checks for that.
        if (mClient != null) {
            mClient.startTrack(trackParam, traceListener);
        }
    }

    /**
     * Registers at most once while the static flag is set; the wake lock and receiver are reused
     * if they already exist.
     */
    private void registerReceiver() {
        if (isRegisterReceiver) {
             return ;
        }
        if(wakeLock==null){
            wakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "track upload");
        }
        if(mTrackReceiver==null){
            mTrackReceiver = new TrackReceiver(wakeLock);
        }

        //注册广播接收器监听屏幕是否锁屏
        IntentFilter filter = new IntentFilter();
        // Screen off, screen on and user unlock are the three actions the receiver gets.
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mApplication.registerReceiver(mTrackReceiver, filter);
        isRegisterReceiver = true;
    }
 /**
     * 注销广播接收器，避免资源泄露
     */
    private void unregisterPowerReceiver() {
        // Without this check, unregistering a receiver that was never registered would make
        // unregisterReceiver throw.
        if (!isRegisterReceiver) {
            return ;
        }
        if (mTrackReceiver!=null) {
            mApplication.unregisterReceiver(mTrackReceiver);
        }
        isRegisterReceiver = false;
    }


    /**
     * Runs the reverse of start: receiver first, then gathering, then tracking, then the singleton
     * reference.
     */
    public void stop() {
        ILiveLog.w("baiduTrace", "stop gather and trace");
        //删除广播接收器
        unregisterPowerReceiver();
        if (mClient != null) {
            mClient.stopGather(traceListener);
            mClient.stopTrack(trackParam, traceListener);
        }
        instance = null;
    }
    /**
     * Failures while building or configuring the client are caught and printed, leaving mClient
     * null; the listener is still created afterwards.
     */
    private GDTraceManager(Application application) {
        mApplication = application;
        mPowerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);

        // 初始化轨迹服务客户端
        try {
            mClient = new AMapTrackClient(application);
            //设置定位模式
            mClient.setLocationMode(1);
            // 设置定位时间间隔
            mClient.setInterval(30, 600);
        }catch (Exception e){
            e.printStackTrace();
        }

        // 初始化轨迹服务监听器
        traceListener = new OnTrackLifecycleListener() {
            @Override
            public void onBindServiceCallback(int status, String msg) {

            }

            // 开启服务回调
            @Override
            public void onStartTrackCallback(int status, String msg) {

                // Only these three codes count as a successful start; any other status is logged
                // with its message and gathering is not started.
                if (status == 2005 || status == 2006 || status == 2007) {
                    if (mClient!=null) {
                        mClient.startGather(traceListener);
                    }
                    ILiveLog.d("GDTraceManager", "轨迹上报服务服务开启");
                } else {
                    ILiveLog.d("GDTraceManager", "轨迹上报服务服务启动异常，" + msg);
                }
            }

            // 停止服务回调
            @Override
            public void onStopTrackCallback(int status, String msg) {
                ILiveLog.d("GDTraceManager", "停止上报 " + status + "," + msg);
            }

            //  定位采集开启回调
            @Override
            public void onStartGatherCallback(int status, String msg) {

                // Only logs the outcome; a failed gather start is not retried here.
                if (status == 2010 || status == 2009) {
                    ILiveLog.d("GDTraceManager", "定位采集开启成功！");
                } else {
                    ILiveLog.d("GDTraceManager", "定位采集启动异常，" + msg);
                }
            }

            //  停止采集
            @Override
            public void onStopGatherCallback(int status, String msg) {

                ILiveLog.d("GDTraceManager", "停止采集 " + status + "," + msg);
            }
        };
    }

    //判断是锁屏 -- 添加息屏耗电白名单
    public void requestWhitelist() {

        // isIgnoringBatteryOptimizations and this settings action need API 23, so older systems
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统版本是否6.0以上
            String packageName = mApplication.getPackageName();
            if (!mPowerManager.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package URI makes the system dialog target this application.
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    // Any exception thrown while launching the settings screen from the top
                    // activity is caught and printed.
                    AppMgr.getTopActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void queryLivePosition(String userId, OnTrackListener OnTrackListener) {
        // Long.parseLong throws NumberFormatException for a non-numeric userId, before the client
        // null check is reached.
        LatestPointRequest mLatestPointRequest = new LatestPointRequest(1059815L, Long.parseLong(userId), -1L, 0 /* entity是否处于活动的标记。0：活动；﹣1：不活动。默认为0*/,  null);
        if (mClient != null) {
            mClient.queryLatestPoint(mLatestPointRequest, OnTrackListener);
        }
    }

    /**
     * 查询历史轨迹
     *
     * @param historyTrackRequest
     * @param OnTrackListener
     */
    public void queryLSGJ(HistoryTrackRequest historyTrackRequest, OnTrackListener OnTrackListener) {
          // Results arrive asynchronously through the given listener; nothing is delivered if the
          // client is null.
          if (mClient != null) {
            mClient.queryHistoryTrack(historyTrackRequest, OnTrackListener);
        }
    }

    //坐标转换
    public LatLng convertTrace2Map(Point point) {
        // Copies latitude and longitude unchanged into a map LatLng; no coordinate transform is
        // applied.
        LatLng latLng = new LatLng(point.getLat(), point.getLng());
        return latLng;
    }



}
