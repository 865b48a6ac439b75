/*
 * Stand-in for the AMap SDK's AMapLocationClient, a device's positioning: there is no GPS, so
 * the position is the one set with setTestLocation. startLocation() delivers it to the listener
 * on the main looper; every later setTestLocation reaches the started clients again (a client
 * set to once-location stops after its first answer). With no position set, the listener gets a
 * fix whose getErrorCode() is ERROR_NO_POSITION.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /**
     * AMap's code for "no Wi-Fi, cell or GPS fix available".
     */
    public static final int ERROR_NO_POSITION = 13;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<AMapLocationClient> STARTED = new ArrayList<>();
    private static double[] testPosition;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * Test hook: the device is now at this position; started clients hear of it.
     */
    public static void setTestLocation(double latitude, double longitude) {
        testPosition = new double[]{latitude, longitude};
        for (AMapLocationClient client : new ArrayList<>(STARTED)) {
            client.postFix();
        }
    }

    /**
     * Test hook: the device has no position any more (later starts get an error).
     */
    public static void clearTestLocation() {
        testPosition = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            STARTED.add(this);
        }
        postFix();
    }

    public void stopLocation() {
        started = false;
        STARTED.remove(this);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void postFix() {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    private void deliver() {
        if (!started || listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (testPosition != null) {
            location.setLatitude(testPosition[0]);
            location.setLongitude(testPosition[1]);
        } else {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position available");
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        listener.onLocationChanged(location);
    }
}
