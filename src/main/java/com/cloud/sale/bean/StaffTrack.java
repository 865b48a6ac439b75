/*
 * Pairs a Checktimes value and a date string with a list of TrackPoint entries; the accessors
 * store and return references unchanged.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class StaffTrack extends BaseBean {
    private Checktimes checking;
    private String date;
    private ArrayList<TrackPoint> info;

    /**
     * Nests the toString output of checking and of the list; an unset field prints as null and an
     * empty list as [].
     */
    @Override
    public String toString() {
        return "StaffTrack{" +
                "checking=" + checking +
                ", date='" + date + '\'' +
                ", info=" + info +
                '}';
    }

    public Checktimes getChecking() {
        return checking;
    }

    public void setChecking(Checktimes checking) {
        this.checking = checking;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<TrackPoint> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<TrackPoint> info) {
        this.info = info;
    }
}
