/*
 * Carries the commodity lines for a payment step: sell, back and change lists of Commodity, three
 * int settings and back_type, all filled by Gson from JSON like the sample below.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class PayCommoditys extends BaseBean {

    /**
     * sell_min : 0
     * show_price : 1
     * order_sign : 1
     * sell : [{"spec":"箱，6条/箱，25包/条","type":4,"c_id":"183284330859675648","c_name":"9元华东","total":"一箱","num":16,"per_num":402.4,"remark":"单价800元；成本：730元","money":"16.00","tray":0},{"spec":"类型","type":2,"c_id":"c","c_name":"624514","total":"28/50","num":"29","per_num":"p","remark":"备注","money":"28.00","tray":0,"order_back_mark":0,"prom":1}]
     * back : [{"spec":"箱，8条/箱，10包/条","type":2,"c_id":"176816893539553280","c_name":"德烟商务丽莎","total":"15/60","num":"15","per_num":"15","remark":"","money":"123.00","tray":0,"order_back_mark":0,"prom":0},{"spec":"类型","type":3,"c_id":"c","c_name":"c_name","total":"28/50","num":"29","per_num":"p","remark":"备注","money":"28.00","tray":0}]
     * change : [{"spec":"箱，8条/箱，10包/条","type":1,"c_id":"176816893539553280","c_name":"德烟商务丽莎","total":"15/60","num":"15","per_num":"15","remark":"","money":"123.00","tray":0}]
     */

    private int sell_min;
    /**
     * Every int here is a primitive, so an absent key gives 0.
     */
    private int show_price;
    private int order_sign;
    /**
     * The lists are null when their key is missing, so callers check before iterating.
     */
    private ArrayList<Commodity> sell;
    private ArrayList<Commodity> back;
    private ArrayList<Commodity> change;
    /**
     * Appears neither in toString nor in the sample payload; it stays 0 unless the JSON carries it
     * or setBack_type is called.
     */
    private int back_type;

    /**
     * Each list prints via ArrayList.toString, which calls toString on every Commodity it holds.
     */
    @Override
    public String toString() {
        return "PayCommoditys{" +
                "sell_min=" + sell_min +
                ", show_price=" + show_price +
                ", order_sign=" + order_sign +
                ", sell=" + sell +
                ", back=" + back +
                ", change=" + change +
                '}';
    }

    public int getSell_min() {
        return sell_min;
    }

    public void setSell_min(int sell_min) {
        this.sell_min = sell_min;
    }

    public int getShow_price() {
        return show_price;
    }

    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

    public int getOrder_sign() {
        return order_sign;
    }

    public void setOrder_sign(int order_sign) {
        this.order_sign = order_sign;
    }

    public ArrayList<Commodity> getSell() {
        return sell;
    }

    public void setSell(ArrayList<Commodity> sell) {
        this.sell = sell;
    }

    public ArrayList<Commodity> getBack() {
        return back;
    }

    public void setBack(ArrayList<Commodity> back) {
        this.back = back;
    }

    public ArrayList<Commodity> getChange() {
        return change;
    }

    public void setChange(ArrayList<Commodity> change) {
        this.change = change;
    }


    public void setBack_type(int back_type) {
        this.back_type = back_type;
    }

    public int getBack_type() {
        return back_type;
    }

}
