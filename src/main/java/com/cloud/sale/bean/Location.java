/*
 * Holds one reported position of a staff member as latitude, longitude and the time it was made,
 * all as unparsed strings.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * The last reported position of a staff member.
 */
public class Location extends BaseBean {
    private String latitude;
    private String longitude;
    /**
     * A string rather than a number, so its format is as received.
     */
    private String create_time;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
