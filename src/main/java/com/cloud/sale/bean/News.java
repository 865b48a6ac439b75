/*
 * Holds one news item with its title, source, url, hot value and image list, plus an untyped ad
 * slot.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

/**
 * A news item; ad is set instead when the row shows an ad view.
 */
public class News extends BaseBean {
    private String title;
    private String source;
    private String url;
    private int hot_value;
    /**
     * May be null or hold any number of entries, so callers should check before indexing.
     */
    private ArrayList<String> imgsList;
    /**
     * transient keeps the ad out of Java serialization, and typing it as Object lets any ad type
     * be stored; a caller must cast it back to its real type.
     */
    private transient Object ad;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHot_value() {
        return hot_value;
    }

    public void setHot_value(int hot_value) {
        this.hot_value = hot_value;
    }

    public ArrayList<String> getImgsList() {
        return imgsList;
    }

    public void setImgsList(ArrayList<String> imgsList) {
        this.imgsList = imgsList;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
