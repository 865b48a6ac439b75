/*
 * Groups an order's commodity lines into sell, back and change lists of Commodity plus a
 * show_price flag, filled by Gson from JSON like the sample below.
 */
package com.cloud.sale.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCommodityList implements Serializable {


    /**
     * sell : [{"spec":"类型","type":2,"c_id":"c","num":"29","tray":1,"per_num":"p","remark":"备注"}]
     * back : [{"spec":"类型","type":3,"c_id":"c","num":"29","tray":"t","per_num":"p","remark":"备注"}]
     * change : [{"spec":"类型","type":1,"c_id":"c","num":"29","tray":0,"per_num":"p","remark":"备注"}]
     * show_price : 0
     */


    private ArrayList<Commodity> sell;
    /**
     * Each list is null, not empty, when its key is missing from the JSON, so check before
     * iterating.
     */
    private ArrayList<Commodity> back;
    private ArrayList<Commodity> change;
    /**
     * Primitive, so an absent key reads as 0; toString does not print it.
     */
    private int show_price;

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

    public int getShow_price() {
        return show_price;
    }

    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

    @Override
    public String toString() {
        return "OrderCommodityList{" +
                "sell=" + sell +
                ", back=" + back +
                ", change=" + change +
                '}';
    }
}
