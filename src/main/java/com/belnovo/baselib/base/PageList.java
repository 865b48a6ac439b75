/*
 * Serializable container for one page of server list data. It holds the page's items, the total
 * count and several extra values that arrive with the list. It is a plain bean with no logic
 * beyond getters and setters; the int fields read as 0 whenever they were never set.
 */
package com.belnovo.baselib.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页列表结果。info 是本页数据，sum 是总条数（RefreshAndLoadUtil 据此判断是否还有下一页）。
 * show_price、sell_min、contract 是服务端随列表一起下发的全局开关，HttpResultFunc 收到后更新到应用。
 */
public class PageList<T> implements Serializable {

    /**
     * 本页数据
     */
    private ArrayList<T> info;
    /**
     * 总条数
     */
    private int sum;
    /**
     * 合计金额（如费用列表的总额）
     */
    private String all;
    /**
     * 已激活数（推荐用户列表）
     */
    private int activation;
    /**
     * 本页数据对应的 id 列表
     */
    private ArrayList<String> ids;
    /**
     * 单位售价显示：1 或 2 时有效
     */
    private int show_price;
    /**
     * 负库存销售：1 或 2 时有效
     */
    private int sell_min;
    /**
     * 承包标志
     */
    private int contract;

    /**
     * Returns the stored list itself, so callers that modify it change this page's data.
     */
    public ArrayList<T> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<T> info) {
        this.info = info;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public int getActivation() {
        return activation;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    /**
     * 0 means unset, which falls outside the 1 or 2 range noted on the field.
     */
    public int getShow_price() {
        return show_price;
    }

    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

    public int getSell_min() {
        return sell_min;
    }

    public void setSell_min(int sell_min) {
        this.sell_min = sell_min;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    /**
     * Leaves out activation and ids, so a logged page does not show them.
     */
    @Override
    public String toString() {
        return "PageList{" +
                "sum=" + sum +
                ", info=" + info +
                ", all='" + all + '\'' +
                ", show_price=" + show_price +
                ", sell_min=" + sell_min +
                ", contract=" + contract +
                '}';
    }
}
