package com.cloud.sale.util;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/**
 * 地图通用方法
 */
public class BaiduCommonUtil {

    /**
     * Moves the camera so that latLng is the centre, keeping the zoom.
     */
    public static void animLatLng2Center(AMap map, LatLng latLng) {
        if (map == null || latLng == null) {
            return;
        }
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public static void zoomTo(AMap map, float zoom) {
        if (map == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * True when the device's location switch is on, that is GPS or network location is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
