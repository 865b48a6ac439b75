/*
 * Holds one commodity's sale flag, sort order, two price strings, a price-display flag, a
 * description and a list of images as a BaseBean data object. hostImg is kept apart from the image
 * list.
 */
package com.cloud.sale.bean;

import com.google.gson.annotations.SerializedName;
import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class WCCommodity extends BaseBean {

    private String id;
    private int is_sell;
    private int wc_sort;
    /**
     * Both prices are stored as strings, so callers must parse them before doing arithmetic.
     */
    private String wc_big_price;
    private String wc_little_price;
    private int wc_show_price;
    /**
     * Gson maps the JSON key "abstract" onto desc because abstract is a Java keyword and cannot
     * name a field.
     */
    @SerializedName("abstract")
    private String desc;
    private ArrayList<CommodityShareInfo.Img> img;//如果是一个，则认为这是主图，否则为详情轮播图
    /**
     * Public with no accessor, and nothing in this class assigns it, so code outside sets it
     * directly. As a non-transient field it is also part of Gson's default serialization.
     */
    public CommodityShareInfo.Img hostImg;//主图
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public int getWc_sort() {
        return wc_sort;
    }

    public void setWc_sort(int wc_sort) {
        this.wc_sort = wc_sort;
    }

    public String getWc_big_price() {
        return wc_big_price;
    }

    public void setWc_big_price(String wc_big_price) {
        this.wc_big_price = wc_big_price;
    }

    public String getWc_little_price() {
        return wc_little_price;
    }

    public void setWc_little_price(String wc_little_price) {
        this.wc_little_price = wc_little_price;
    }

    public int getWc_show_price() {
        return wc_show_price;
    }

    public void setWc_show_price(int wc_show_price) {
        this.wc_show_price = wc_show_price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public ArrayList<CommodityShareInfo.Img> getImg() {
        return img;
    }

    public void setImg(ArrayList<CommodityShareInfo.Img> img) {
        this.img = img;
    }
}
