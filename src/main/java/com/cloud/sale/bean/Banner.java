package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A banner image of the home page.
 */
public class Banner extends BaseBean {
    private String app_img;

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }
}
