/*
 * Holds a single bank movement as four strings with getters and setters and no logic.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * One bank account movement.
 */
public class BankFlow extends BaseBean {
    private String bank;
    private String bank_code;
    /**
     * money is a string as received; any sign, sum or formatting is handled by the reader, and an
     * unset value stays null.
     */
    private String money;
    private String use_time;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
