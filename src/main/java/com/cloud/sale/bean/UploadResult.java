package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Answer to an upload: where the file now is.
 */
public class UploadResult extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
