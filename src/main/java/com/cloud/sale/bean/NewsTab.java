package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A news category tab; its id is the type of the news listed under it.
 */
public class NewsTab extends BaseBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
