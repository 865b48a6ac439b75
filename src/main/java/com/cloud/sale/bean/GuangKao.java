/*
 * Holds one advert as five strings, id, title, content, company and img, with getters and setters
 * only and no checks or defaults.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * An advert (guang gao) of a company.
 */
public class GuangKao extends BaseBean {
    private String id;
    private String title;
    private String content;
    private String company;
    /**
     * One image value per advert, null when not set.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
