/*
 * Holds four integer quantities of one commodity, one for each condition named by the fields:
 * normal, near, past and break, with a toString that prints them all.
 */
package com.cloud.sale.bean;

import java.io.Serializable;

public class CommodityUnits implements Serializable {

    /**
     * normal_units : 2.00
     * near_units : 0.00
     * past_units : 0.00
     * break_units : 0.00
     */

    private int normal_units;
    private int near_units;
    private int past_units;
    private int break_units;

    @Override
    public String toString() {
        return "CommodityUnits{" +
                "normal_units=" + normal_units +
                ", near_units=" + near_units +
                ", past_units=" + past_units +
                ", break_units=" + break_units +
                '}';
    }

    public int getNormal_units() {
        return normal_units;
    }

    public void setNormal_units(int normal_units) {
        this.normal_units = normal_units;
    }

    public int getNear_units() {
        return near_units;
    }

    public void setNear_units(int near_units) {
        this.near_units = near_units;
    }

    public int getPast_units() {
        return past_units;
    }

    public void setPast_units(int past_units) {
        this.past_units = past_units;
    }

    public int getBreak_units() {
        return break_units;
    }

    public void setBreak_units(int break_units) {
        this.break_units = break_units;
    }
}
