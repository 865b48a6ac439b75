/*
 * Carries one mini program customer as received: id, name, contact, phone, address, a count and a
 * status code, with no logic beyond getters and setters.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A customer of the WeChat mini program; status 1 waiting for review.
 */
public class WeChatMerchant extends BaseBean {
    /**
     * The customer id is named mer_id here, not id, so code that reads ids from other beans needs
     * this getter.
     */
    private String mer_id;
    private String name;
    private String linkman;
    private String tel;
    private String address;
    /**
     * Count as text; it is not parsed here.
     */
    private String num;
    /**
     * Plain int code; this class does not branch on it or map it to text.
     */
    private int status;

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
