package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A help video by the name of the page it belongs to.
 */
public class VideoUrl extends BaseBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
