/*
 * Runs one shared AMap location client that asks for a high-accuracy fix with an address every 10
 * seconds, and passes each fix with error code 0 to the callbacks in a copy-on-write list. A Baidu
 * client is built only when the first Baidu listener registers. start() and stop() drive both
 * clients together, so a Baidu listener registered after start() gets no fixes until start() is
 * called again. Callers register first, then call start(), and call stop() when they are done.
 */
package com.cloud.sale;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位服务：AMap continuous location for the whole app. Every fix is kept in
 * YunXiaoBaoApplication.currentLoc and handed to the registered listeners. MapTestActivity's Baidu
 * listener gets its fixes from a Baidu location client instead.
 */
public class LocationService {

    /**
     * Built by the first getLocationService() call and then reused for every later call.
     */
    private static LocationService locationService;

    private AMapLocationClient client;
    private LocationClient baiduClient;
    private final Context context;
    /**
     * Copy-on-write lets a callback register or unregister during a dispatch without a
     * ConcurrentModificationException, and the loop keeps using the list as it was when it began.
     */
    private final List<LocationChangeCallBack> callBacks = new CopyOnWriteArrayList<>();

    public interface LocationChangeCallBack {
        void onReceiveLocation(AMapLocation location);
    }

    /**
     * Synchronized so that two threads racing on first use cannot build two clients.
     * YunXiaoBaoApplication.application must already be set, or the constructor fails when it
     * reads the context.
     */
    public static synchronized LocationService getLocationService() {
        if (locationService == null) {
            locationService = new LocationService(YunXiaoBaoApplication.application);
        }
        return locationService;
    }

    public LocationService(Context context) {
        // Keeps the application context, so the long-lived singleton never holds an Activity.
        this.context = context.getApplicationContext();
        client = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval is in milliseconds: one request every 10 seconds while started.
        option.setInterval(10000);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed fix carries a non-zero error code and no usable position.
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                // currentLoc is written before the callbacks run, so a callback that reads it sees
                // this fix.
                YunXiaoBaoApplication.currentLoc = new LatLng(location.getLatitude(), location.getLongitude());
                for (LocationChangeCallBack callBack : callBacks) {
                    callBack.onReceiveLocation(location);
                }
            }
        });
    }

    public void registerListener(LocationChangeCallBack callBack) {
        // Null callbacks and repeat registrations (matched by equals) are ignored, so each
        // callback gets every fix once.
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void unregisterListener(LocationChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Overload for Baidu listeners. The first call builds the Baidu client, and later listeners
     * are added to that same client.
     */
    public void registerListener(BDAbstractLocationListener listener) {
        if (baiduClient == null) {
            baiduClient = new LocationClient(context);
        }
        baiduClient.registerLocationListener(listener);
    }

    public void start() {
        client.startLocation();
        if (baiduClient != null) {
            baiduClient.start();
        }
    }

    public void stop() {
        client.stopLocation();
        if (baiduClient != null) {
            baiduClient.stop();
        }
    }
}
