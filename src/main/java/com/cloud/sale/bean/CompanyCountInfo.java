/*
 * Collects summary figures for a company: merchant, cheching, order_sell and sell as strings,
 * order_cost, profit and profit_rate as doubles, two integer counts, and a list of banner images.
 * The overridden toString prints every figure except the banner list.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class CompanyCountInfo extends BaseBean {

    /**
     * merchant : 1
     * cheching : 50873.00
     * order_sell : 0.00
     * sell : 0.00
     * order_cost : 0
     * profit : 0
     * profit_rate : 0
     * log_num : 0
     * order_num : 0
     */

    private String merchant;
    private String cheching;
    private String order_sell;
    private String sell;
    private double order_cost;
    private double profit;
    /**
     * Whether profit_rate is a fraction or a percentage is not fixed here, so check how the value
     * is shown before scaling it.
     */
    private double profit_rate;
    private int log_num;
    private int order_num;

    /**
     * The banner images are held here apart from the numeric figures, and toString leaves them
     * out.
     */
    private ArrayList<Banner> banner_img;

    @Override
    public String toString() {
        return "CompanyCountInfo{" +
                "merchant='" + merchant + '\'' +
                ", cheching='" + cheching + '\'' +
                ", order_sell='" + order_sell + '\'' +
                ", sell='" + sell + '\'' +
                ", order_cost=" + order_cost +
                ", profit=" + profit +
                ", profit_rate=" + profit_rate +
                ", log_num=" + log_num +
                ", order_num=" + order_num +
                '}';
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getCheching() {
        return cheching;
    }

    public void setCheching(String cheching) {
        this.cheching = cheching;
    }

    public String getOrder_sell() {
        return order_sell;
    }

    public void setOrder_sell(String order_sell) {
        this.order_sell = order_sell;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public double getOrder_cost() {
        return order_cost;
    }

    public void setOrder_cost(double order_cost) {
        this.order_cost = order_cost;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(double profit_rate) {
        this.profit_rate = profit_rate;
    }

    public int getLog_num() {
        return log_num;
    }

    public void setLog_num(int log_num) {
        this.log_num = log_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public ArrayList<Banner> getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(ArrayList<Banner> banner_img) {
        this.banner_img = banner_img;
    }
}
