/*
 * Bundles an order's identifiers, price, coupon terms and three Commodity lists, mixing public
 * fields with getters and setters for the same data. getCouponInfo is the only method with logic:
 * it turns coupon_type, coupon_limit and coupon_price into display text. getWarehouseSellPrice and
 * getPrice both return the price field, so either name reads the same value.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class SellResult extends BaseBean {
    /**
     * Fields declared public (remark, order_sign, warehouse_id, the coupon_* fields, ticket and
     * the three lists) can be written directly, skipping setters; the private ones change only
     * through their setters.
     */
    public String remark;
    private String order_id;
    private String acc_id;
    public int order_sign;
    public String warehouse_id;
    public String coupon_name;
    public String coupon_limit;
    private String merchant_id;
    private String price;
    private String id;
    /**
     * coupon_type is an int and so starts at 0, which getCouponInfo turns into an empty string
     * until 1 or 2 is set.
     */
    public int coupon_type;
    public String coupon_price;
    public String ticket;
    /**
     * The three list setters store the passed reference as is, so later changes to that list show
     * through the getters.
     */
    public ArrayList<Commodity> commoditiesBack;
    public ArrayList<Commodity> commoditiyHuan;
    public ArrayList<Commodity> commoditiesSell;
    /**
     * pay_mobile is an int and reads 0 until set, whereas the String fields read null.
     */
    private int pay_mobile;

    public String getWarehouseSellPrice() {
        return price;
    }
    
    public ArrayList<Commodity> getCommoditiesBack() {
        return commoditiesBack;
    }

    public void setCommoditiesBack(ArrayList<Commodity> commoditiesBack) {
        this.commoditiesBack = commoditiesBack;
    }

    public ArrayList<Commodity> getCommoditiesSell() {
        return commoditiesSell;
    }

    public void setCommoditiesSell(ArrayList<Commodity> commoditiesSell) {
        this.commoditiesSell = commoditiesSell;
    }

    public ArrayList<Commodity> getCommoditiyHuan() {
        return commoditiyHuan;
    }

    public void setCommoditiyHuan(ArrayList<Commodity> commoditiyHuan) {
        this.commoditiyHuan = commoditiyHuan;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getOrder_sign() {
        return order_sign;
    }

    public void setOrder_sign(int order_sign) {
        this.order_sign = order_sign;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_limit() {
        return coupon_limit;
    }

    public void setCoupon_limit(String coupon_limit) {
        this.coupon_limit = coupon_limit;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    /**
     * Type 1 yields 满, the limit, a space, the price, then 折, e.g. limit "100" and price "8" give
     * "满100 8折"; type 2 yields 满, the limit, 减, the price, e.g. "满100减20"; any other type gives
     * "". A null limit or price appears as the text null.
     */
    public String getCouponInfo(){
        if (coupon_type==1){
            return "满"+getCoupon_limit()+" "+getCoupon_price()+"折";
        }else if (coupon_type==2){
            return "满"+getCoupon_limit()+"减"+getCoupon_price();
        }else {
            return "";
        }
    }

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public int getPay_mobile() {
        return pay_mobile;
    }

    public void setPay_mobile(int pay_mobile) {
        this.pay_mobile = pay_mobile;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
