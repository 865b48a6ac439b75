/*
 * Stand-in for the Baidu location SDK's LocationClient: the device is the same as for AMap, so
 * it reports the position set with AMapLocationClient.setTestLocation (started: at once and on
 * every change, on the main looper). Without a position it reports nothing.
 */
package com.baidu.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final AMapLocationClient device;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();

    public LocationClient(Context context) {
        device = new AMapLocationClient(context);
        device.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() != 0) {
                    return;
                }
                BDLocation fix = new BDLocation();
                fix.setLatitude(location.getLatitude());
                fix.setLongitude(location.getLongitude());
                fix.setRadius(location.getAccuracy());
                fix.setDirection(location.getBearing());
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        device.startLocation();
    }

    public void stop() {
        device.stopLocation();
    }
}
