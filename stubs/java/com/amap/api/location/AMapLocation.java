/*
 * Stand-in for the AMap SDK's AMapLocation: a fix (an android Location) with AMap's error code;
 * 0 means the fix is good.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * New instances start with error code 0 and info "success", a good fix; address is null until set.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "AMapLocation[lat=" + getLatitude() + ",lng=" + getLongitude() + ",errorCode=" + errorCode + ",errorInfo=" + errorInfo + "]";
    }
}
