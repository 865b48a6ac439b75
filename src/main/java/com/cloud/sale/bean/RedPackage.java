/*
 * Holds one received red packet as four strings, name, img, money and create_time, with plain
 * accessors.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A red packet someone received from a share.
 */
public class RedPackage extends BaseBean {
    private String name;
    private String img;
    /**
     * Money is a string, so any total must parse each value and cope with null.
     */
    private String money;
    private String create_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
