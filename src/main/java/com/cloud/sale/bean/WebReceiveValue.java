/*
 * Plain data holder with seven String fields; each getter and setter reads or overwrites its field
 * directly, with no checks, defaults or conversion.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * What a web page hands to the app to print.
 */
public class WebReceiveValue extends BaseBean {
    /**
     * Every field starts null and stays null until its setter runs.
     */
    private String type;
    private String id;
    /**
     * begin_time and end_time are kept as raw text and are not parsed or checked for order, so a
     * caller that compares them must parse them first.
     */
    private String begin_time;
    private String end_time;
    private String commodity;
    private String commodity_type;
    private String wname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getCommodity_type() {
        return commodity_type;
    }

    public void setCommodity_type(String commodity_type) {
        this.commodity_type = commodity_type;
    }

    public String getWname() {
        return wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }
}
