/*
 * Holds one month's salary of a staff member as two strings, month and money, with no parsing or
 * checks of any kind.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A staff member's salary of one month.
 */
public class GongZi extends BaseBean {
    private String month;
    private String money;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
