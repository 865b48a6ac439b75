/*
 * Holds one clock-in place: id, address text, latitude, longitude and a distance, all as strings
 * with no parsing.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A place staff may clock in at; distance (km) from the current position when the list was asked
 * for it.
 */
public class KaoQingAddress extends BaseBean {
    private String id;
    private String address;
    /**
     * Coordinates are strings, so a map or distance calculation has to convert them first and
     * handle null or malformed values.
     */
    private String latitude;
    private String longitude;
    /**
     * Only stored here; nothing in this class recomputes it when the position changes.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
