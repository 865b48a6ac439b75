/*
 * Holds one news video as a title, source, url, an image string and an int hot value, with plain
 * accessors.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A news video.
 */
public class NewsVideo extends BaseBean {
    private String title;
    private String source;
    private String url;
    private String img;
    /**
     * The only numeric field; it defaults to 0 when not set, while the string fields default to
     * null.
     */
    private int hot_value;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getHot_value() {
        return hot_value;
    }

    public void setHot_value(int hot_value) {
        this.hot_value = hot_value;
    }
}
