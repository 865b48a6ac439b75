/*
 * Shows a map with the device's location layer and keeps it updated from a LocationService.
 * initPageView gets the map, turns on the location layer and compass, registers a listener and
 * then starts the service. Each fix is stored in currentLoc and drawn as MyLocationData, and only
 * the first fix moves the camera. The correction button re-centres on the last stored fix. The
 * lifecycle methods forward to the map view, and onDestroy stops location updates before the view
 * is destroyed.
 */
package com.cloud.sale;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.LogUtil;

public class MapTestActivity extends BaseSubActivity {

    @BindView(R.id.bmapView)
    TextureMapView bmapView;
    @BindView(R.id.jiaozheng)
    ImageView jiaozheng;
    /**
     * Stays true until the first fix has animated the camera. Later fixes only move the location
     * marker, so they do not pull the map away from where the user panned it.
     */
    private boolean isFirstLoc = true;
    private BaiduMap map;
    private MyLocationData locData;
    /**
     * Holds the latest fix from the listener. It is null until the first callback, which is why
     * onViewClicked returns early in that case.
     */
    private BDLocation currentLoc;
    private LocationService locationService;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_maptest;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        map = bmapView.getMap();
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        locationService = new LocationService(activity);
        // The listener is registered before start() is called further down.
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                currentLoc = bdLocation;
                LogUtil.info("11111 getDirection  " + bdLocation.getDirection());
                LogUtil.info("11111  getRadius  " + bdLocation.getRadius());
                // The radius feeds the accuracy value and the direction the marker's heading, so
                // both are logged just above for inspection.
                locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                map.setMyLocationData(locData);
                // Center the map on the first location fix only
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom 18.0f matches the button handler, so the first fix and a manual
                    // re-centre show the same view.
                    builder.target(ll).zoom(18.0f);
                    map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        locationService.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets the activity's resume and pause callbacks forwarded in the matching
        // order.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location stops and the location layer is turned off before the map view is destroyed.
        locationService.stop();
        map.setMyLocationEnabled(false);
        bmapView.onDestroy();
        // After this any use of bmapView would throw a NullPointerException, so nothing may touch
        // it after onDestroy.
        bmapView = null;
    }

    @OnClick(R.id.jiaozheng)
    public void onViewClicked() {
        // No fix has arrived yet, so the button does nothing.
        if (currentLoc == null) {
            return;
        }
        LatLng ll = new LatLng(currentLoc.getLatitude(), currentLoc.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }
}
