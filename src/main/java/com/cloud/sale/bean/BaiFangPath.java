/*
 * Holds one visit route as plain fields with no logic of its own.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A visit route; is_use 1 in use, 2 not in use; num is how many staff use it.
 */
public class BaiFangPath extends BaseBean {
    private String id;
    private String name;
    /**
     * is_use is an int, so it reads 0 when the value is absent, which is neither of the two
     * documented states.
     */
    private int is_use;
    private String num;
    /**
     * merchant_ids has a getter but no setter, so it is filled by deserialization rather than
     * through this class.
     */
    private String merchant_ids;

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

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMerchant_ids() {
        return merchant_ids;
    }
}
