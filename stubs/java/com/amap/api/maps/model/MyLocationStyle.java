/*
 * Stand-in for the AMap SDK's MyLocationStyle: how the map's own-location layer behaves.
 * Type LOCATION_TYPE_SHOW only reports the position, LOCATION_TYPE_LOCATE reports it once and
 * moves the camera there, the following types keep reporting and keep the camera on it.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private boolean showMyLocation = true;
    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
