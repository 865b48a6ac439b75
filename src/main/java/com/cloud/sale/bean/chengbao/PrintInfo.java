/*
 * Serializable holder pairing a list of Commodity items with a list of ShouKuan entries; the
 * setters store and the getters return the same list objects, with no copying or null checks.
 */
package com.cloud.sale.bean.chengbao;

import com.cloud.sale.bean.Commodity;

import java.io.Serializable;
import java.util.ArrayList;

public class PrintInfo implements Serializable {

    private ArrayList<Commodity> commmoditys;
    private ArrayList<ShouKuan> info;

    public ArrayList<Commodity> getCommmoditys() {
        return commmoditys;
    }

    public void setCommmoditys(ArrayList<Commodity> commmoditys) {
        this.commmoditys = commmoditys;
    }

    public ArrayList<ShouKuan> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ShouKuan> info) {
        this.info = info;
    }


}
