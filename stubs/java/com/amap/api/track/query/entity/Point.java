/*
 * Stand-in for the AMap track SDK's Point: one recorded position of a terminal, with its time in
 * milliseconds and its custom properties.
 */
package com.amap.api.track.query.entity;

import java.util.HashMap;

public class Point {
    private final double lat;
    private final double lng;
    private final long time;
    private final HashMap<String, String> props = new HashMap<>();

    public Point(double lat, double lng, long time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }

    public HashMap<String, String> getProps() {
        return props;
    }

    @Override
    public String toString() {
        return "Point[" + lat + "," + lng + "@" + time + "]";
    }
}
