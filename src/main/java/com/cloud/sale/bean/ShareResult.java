package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Answer to starting a share: the account it is booked on.
 */
public class ShareResult extends BaseBean {
    private String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
