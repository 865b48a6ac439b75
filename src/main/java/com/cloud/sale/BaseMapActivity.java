package com.cloud.sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.belnovo.baselib.util.ToastUtils;
import com.cloud.sale.util.BaiduCommonUtil;

import java.util.Map;

/**
 * Base of the screens with a map (R.id.base_mapview), optionally above a form. While it is open
 * it follows LocationService: currentLoc is the latest fix, the first fix centres the map, and the
 * 校正 button (R.id.jiaozheng, where the layout has one) moves the map to that fix and marks that
 * the device position should be saved in place of the stored one.
 */
public abstract class BaseMapActivity extends BaseFormViewActivity implements LocationService.LocationChangeCallBack {

    protected TextureMapView baseMapview;
    protected AMap map;

    /**
     * Latest location fix; null until LocationService delivers one.
     */
    protected AMapLocation currentLoc;

    /**
     * Set once the user has pressed 校正.
     */
    protected boolean jiaoZhengClicked;

    /**
     * When set, the address of the next fix that has one is handed to setAddress, once.
     */
    protected boolean needGetAddressOnce;

    private boolean firstLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseMapview = findViewById(R.id.base_mapview);
        if (baseMapview == null) {
            return;
        }
        baseMapview.onCreate(savedInstanceState);
        map = baseMapview.getMap();
        BaiduCommonUtil.zoomTo(map, 16);
        if (needLocation()) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(getMyLocationStyletype());
            map.setMyLocationStyle(myLocationStyle);
            map.setMyLocationEnabled(true);
            LocationService.getLocationService().registerListener(this);
            LocationService.getLocationService().start();
        }
        View jiaozheng = findViewById(R.id.jiaozheng);
        if (jiaozheng != null) {
            jiaozheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jiaoZheng();
                }
            });
        }
    }

    @Override
    public void onReceiveLocation(AMapLocation location) {
        currentLoc = location;
        if (firstLocation) {
            firstLocation = false;
            if (needAnim2center()) {
                animPoint2Center(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        if (needGetAddressOnce && !TextUtils.isEmpty(location.getAddress())) {
            needGetAddressOnce = false;
            setAddress(location.getAddress());
        }
    }

    private void jiaoZheng() {
        if (currentLoc == null) {
            ToastUtils.showErrorToast("未获取到当前位置");
            return;
        }
        jiaoZhengClicked = true;
        animPoint2Center(new LatLng(currentLoc.getLatitude(), currentLoc.getLongitude()));
    }

    /**
     * False for screens that only show a map, such as a recorded route.
     */
    protected boolean needLocation() {
        return true;
    }

    /**
     * Whether the first fix centres the map; screens showing a stored point centre on it instead.
     */
    protected boolean needAnim2center() {
        return true;
    }

    /**
     * AMap's my-location mode. The default, 5, follows the device without moving the camera, so
     * centring stays with needAnim2center.
     */
    protected int getMyLocationStyletype() {
        return 5;
    }

    protected void setAddress(String address) {
    }

    protected Marker addPointMark(LatLng latLng) {
        if (map == null || latLng == null) {
            return null;
        }
        return map.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.pin_red)));
    }

    protected void animPoint2Center(LatLng latLng) {
        BaiduCommonUtil.animLatLng2Center(map, latLng);
    }

    @Override
    protected void inflateFormView() {
    }

    @Override
    protected void save(Map<String, String> map) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseMapview != null) {
            baseMapview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseMapview != null) {
            baseMapview.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (baseMapview != null) {
            baseMapview.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        LocationService.getLocationService().unregisterListener(this);
        if (baseMapview != null) {
            baseMapview.onDestroy();
        }
        super.onDestroy();
    }
}
