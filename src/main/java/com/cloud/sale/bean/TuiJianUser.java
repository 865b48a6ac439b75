/*
 * Holds one recommended user as four text fields with getters and setters and no logic.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A user recommended (tui jian) by the current one.
 */
public class TuiJianUser extends BaseBean {
    private String id;
    private String name;
    /**
     * Kept as received text, not as a flag or number, so callers compare it as a string.
     */
    private String activation;
    private String create_time;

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

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
