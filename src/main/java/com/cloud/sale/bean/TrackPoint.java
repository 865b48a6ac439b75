/*
 * Carries one point of a track with its position as text and its times as second counts. Besides
 * the per-point fields, a static map shared by every instance holds route results keyed by
 * Integer. clone gives a field-by-field copy of one point, which leaves that map as it is since
 * static state is not part of an instance.
 */
package com.cloud.sale.bean;

import com.amap.api.services.route.DriveRouteResult;
import com.belnovo.baselib.base.BaseBean;

import java.util.HashMap;

/**
 * A point of a staff day's track; type 1 clock-in, 2 clock-out, 4 visit (enter), 5 leaving a
 * visit. Times are in seconds.
 */
public class TrackPoint extends BaseBean implements Cloneable {
    /**
     * Plain int code; this class does not branch on it.
     */
    private int type;
    private String merchant_name;
    /**
     * Coordinates are strings, so map code must parse them to double before building a position.
     */
    private String latitude;
    private String longitude;
    private String order_money;
    private String create_time;
    /**
     * Arrival and leave times in seconds; e.g. login 1000 and out 1600 means 600 seconds spent at
     * the point.
     */
    private long login_time;
    private long out_time;
    /**
     * Paired with out_time this gives the gap to the next point, e.g. out_time 1600 and this field
     * 2200 is a 600-second trip.
     */
    private long next_point_login_time;//下一个点的到达时间
    /**
     * Static, so one map is shared by all points and outlives any single track; callers must keep
     * its Integer keys consistent across what they store.
     */
    public static HashMap<Integer, DriveRouteResult> driveRouteResultMap = new HashMap<>();//各点到下一个点的规划路线

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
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

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public long getOut_time() {
        return out_time;
    }

    public void setOut_time(long out_time) {
        this.out_time = out_time;
    }

    public long getNext_point_login_time() {
        return next_point_login_time;
    }

    public void setNext_point_login_time(long next_point_login_time) {
        this.next_point_login_time = next_point_login_time;
    }

    @Override
    public TrackPoint clone() {
        // Stays null if super.clone() throws, and that null is returned after the stack trace is
        // printed.
        TrackPoint trackPoint = null;
        try {
            // The copy comes from super.clone(); every instance field here is a primitive or a
            // String, so a copy shares no mutable state with the source.
            trackPoint = (TrackPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return trackPoint;
    }
}
