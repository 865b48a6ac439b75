/*
 * Holds summary totals returned by the server. Counts and money sums are kept as strings, and only
 * profit is a double, so it can carry a signed value such as -473.8.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class OrderCount extends BaseBean {


    /**
     * cost : 20
     * all_debt : 0.00
     * all_moeny : 5860.00
     * merchant : 12
     * commodity : 0
     * warehouse : 0
     * staff : 0
     * order_sell : 7
     * order_buy : 4
     * order_back : 0
     * sell : 171
     * order_cost : 10
     * back : 0
     * profit : -473.8
     */

    private String cost;
    private String all_debt;
    /**
     * Spelled all_moeny to match the JSON key; no SerializedName maps it, so correcting the
     * spelling would stop the value from being read.
     */
    private String all_moeny;
    /**
     * Counts such as 12 arrive as strings, so callers parse them before arithmetic; a missing key
     * leaves null.
     */
    private String merchant;
    private String commodity;
    private String warehouse;
    private String staff;
    private String order_sell;
    private String order_buy;
    private String order_back;
    private String sell;
    private String order_cost;
    private String back;
    /**
     * As a primitive double, a missing key reads 0.0; it can hold a negative total such as the
     * sample -473.8.
     */
    private double profit;

    /**
     * These three are null when absent from the JSON.
     */
    private String discounts;
    private String change;
    private String log_break;


    /**
     * Prints every field from cost to profit in declaration order, but not discounts, change or
     * log_break.
     */
    @Override
    public String toString() {
        return "OrderCount{" +
                "cost='" + cost + '\'' +
                ", all_debt='" + all_debt + '\'' +
                ", all_moeny='" + all_moeny + '\'' +
                ", merchant='" + merchant + '\'' +
                ", commodity='" + commodity + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", staff='" + staff + '\'' +
                ", order_sell='" + order_sell + '\'' +
                ", order_buy='" + order_buy + '\'' +
                ", order_back='" + order_back + '\'' +
                ", sell='" + sell + '\'' +
                ", order_cost='" + order_cost + '\'' +
                ", back='" + back + '\'' +
                ", profit=" + profit +
                '}';
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getLog_break() {
        return log_break;
    }

    public void setLog_break(String log_break) {
        this.log_break = log_break;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getAll_debt() {
        return all_debt;
    }

    public void setAll_debt(String all_debt) {
        this.all_debt = all_debt;
    }

    public String getAll_moeny() {
        return all_moeny;
    }

    public void setAll_moeny(String all_moeny) {
        this.all_moeny = all_moeny;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getOrder_sell() {
        return order_sell;
    }

    public void setOrder_sell(String order_sell) {
        this.order_sell = order_sell;
    }

    public String getOrder_buy() {
        return order_buy;
    }

    public void setOrder_buy(String order_buy) {
        this.order_buy = order_buy;
    }

    public String getOrder_back() {
        return order_back;
    }

    public void setOrder_back(String order_back) {
        this.order_back = order_back;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getOrder_cost() {
        return order_cost;
    }

    public void setOrder_cost(String order_cost) {
        this.order_cost = order_cost;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
