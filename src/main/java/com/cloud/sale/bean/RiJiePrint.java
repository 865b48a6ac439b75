/*
 * Holds eight text values, each with a plain getter and setter, and renders them all in a
 * single-line toString. Nothing is computed or checked: each field is null until its setter runs,
 * and each getter returns exactly what was stored.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class RiJiePrint extends BaseBean {
    /**
     * All eight day_* fields share one shape: a String with no default, no parsing and no
     * validation, so any meaning of the text is left to callers.
     */
    private String day_display;
    private String day_give;
    private String day_award;
    private String day_return;
    private String day_taste;
    private String day_try;
    private String day_commodity;
    private String day_merchant;


    /**
     * Prints every field in declaration order as name='value'; an unset field shows as 'null'
     * inside the quotes, e.g. day_give='null', because Java string concatenation turns a null
     * reference into that text.
     */
    @Override
    public String toString() {
        return "RiJiePrint{" +
                "day_display='" + day_display + '\'' +
                ", day_give='" + day_give + '\'' +
                ", day_award='" + day_award + '\'' +
                ", day_return='" + day_return + '\'' +
                ", day_taste='" + day_taste + '\'' +
                ", day_try='" + day_try + '\'' +
                ", day_commodity='" + day_commodity + '\'' +
                ", day_merchant='" + day_merchant + '\'' +
                '}';
    }

    public String getDay_display() {
        return day_display;
    }

    public void setDay_display(String day_display) {
        this.day_display = day_display;
    }

    public String getDay_give() {
        return day_give;
    }

    public void setDay_give(String day_give) {
        this.day_give = day_give;
    }

    public String getDay_award() {
        return day_award;
    }

    public void setDay_award(String day_award) {
        this.day_award = day_award;
    }

    public String getDay_return() {
        return day_return;
    }

    public void setDay_return(String day_return) {
        this.day_return = day_return;
    }

    public String getDay_taste() {
        return day_taste;
    }

    public void setDay_taste(String day_taste) {
        this.day_taste = day_taste;
    }

    public String getDay_try() {
        return day_try;
    }

    public void setDay_try(String day_try) {
        this.day_try = day_try;
    }

    public String getDay_commodity() {
        return day_commodity;
    }

    public void setDay_commodity(String day_commodity) {
        this.day_commodity = day_commodity;
    }

    public String getDay_merchant() {
        return day_merchant;
    }

    public void setDay_merchant(String day_merchant) {
        this.day_merchant = day_merchant;
    }
}
