/*
 * Holds a purchase order as plain fields, with the channel-by-channel payment nested in an Account
 * object; no totals are computed here, so cost and the account amounts are never checked against
 * each other.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A purchase order from a supplier, with how it was paid (account).
 */
public class CaigouOrder extends BaseBean {
    private String supplier_name;
    private String staff_name;
    private String cost;
    private String create_time;
    /**
     * account is null when the order arrives without one, so readers must check it before calling
     * the Account getters.
     */
    private Account account;

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Amounts paid per channel; all strings as the server sends them.
     */
    public static class Account extends BaseBean {
        /**
         * Each channel amount is a separate string and none of them is parsed here; an amount that
         * is not sent stays null, so summing them needs null handling first.
         */
        private String wechat;
        private String alipay;
        private String cash;
        private String debt;
        /**
         * deposit sits alongside the pay channels; whether it counts toward cost is decided
         * outside this class.
         */
        private String deposit;//抵扣预付
        private String bank;
        private String discounts;
        /**
         * remark belongs to the payment record rather than to the order itself, so it is read
         * through getAccount.
         */
        private String remark;

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getDebt() {
            return debt;
        }

        public void setDebt(String debt) {
            this.debt = debt;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
