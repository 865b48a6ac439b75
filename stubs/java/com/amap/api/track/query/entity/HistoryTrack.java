/*
 * Stand-in for the AMap track SDK's HistoryTrack: one page of a terminal's points in a time
 * range, with the count and distance (metres) of the whole range.
 */
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class HistoryTrack {
    private final int count;
    private final double distance;
    private final ArrayList<Point> points;

    public HistoryTrack(int count, double distance, ArrayList<Point> points) {
        this.count = count;
        this.distance = distance;
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public double getDistance() {
        return distance;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
