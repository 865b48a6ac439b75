/*
 * Holds one mini program user's id, nickname and picture as text with plain getters and setters.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A WeChat mini program user.
 */
public class WCCustomer extends BaseBean {
    private String id;
    private String nickname;
    /**
     * Picture reference kept as received text.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
