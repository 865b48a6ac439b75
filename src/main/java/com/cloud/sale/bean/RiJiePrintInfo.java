/*
 * Groups nine lists: seven of Commodity, one of Customer and one of Coupon, with the day_* lists
 * named like the text fields of RiJiePrint. Each setter stores the list reference it is given and
 * each getter returns that same reference, so a caller that mutates a returned list changes the
 * list held here. An unset list stays null, so callers must check before iterating.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class RiJiePrintInfo extends BaseBean {
    private ArrayList<Commodity> day_give;
    private ArrayList<Commodity> day_award;
    private ArrayList<Commodity> day_return;
    private ArrayList<Commodity> day_taste;
    private ArrayList<Commodity> day_try;
    private ArrayList<Commodity> day_commodity;
    /**
     * day_merchant is the only list typed by Customer; every other day_* list holds Commodity
     * elements.
     */
    private ArrayList<Customer> day_merchant;
    private ArrayList<Commodity> day_display;
    /**
     * coupon has accessors like the other lists but is not among the fields written by toString.
     */
    private ArrayList<Coupon> coupon;

    public ArrayList<Commodity> getDay_give() {
        return day_give;
    }

    public void setDay_give(ArrayList<Commodity> day_give) {
        this.day_give = day_give;
    }

    public ArrayList<Commodity> getDay_award() {
        return day_award;
    }

    public void setDay_award(ArrayList<Commodity> day_award) {
        this.day_award = day_award;
    }

    public ArrayList<Commodity> getDay_return() {
        return day_return;
    }

    public void setDay_return(ArrayList<Commodity> day_return) {
        this.day_return = day_return;
    }

    public ArrayList<Commodity> getDay_taste() {
        return day_taste;
    }

    public void setDay_taste(ArrayList<Commodity> day_taste) {
        this.day_taste = day_taste;
    }

    public ArrayList<Commodity> getDay_try() {
        return day_try;
    }

    public void setDay_try(ArrayList<Commodity> day_try) {
        this.day_try = day_try;
    }

    public ArrayList<Commodity> getDay_commodity() {
        return day_commodity;
    }

    public void setDay_commodity(ArrayList<Commodity> day_commodity) {
        this.day_commodity = day_commodity;
    }

    public ArrayList<Customer> getDay_merchant() {
        return day_merchant;
    }

    public void setDay_merchant(ArrayList<Customer> day_merchant) {
        this.day_merchant = day_merchant;
    }

    public ArrayList<Commodity> getDay_display() {
        return day_display;
    }

    public void setDay_display(ArrayList<Commodity> day_display) {
        this.day_display = day_display;
    }

    public ArrayList<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<Coupon> coupon) {
        this.coupon = coupon;
    }

    /**
     * Writes the eight day_* lists in the order day_give through day_display, using each
     * ArrayList's own toString, which prints elements as [a, b] and an unset list as null.
     */
    @Override
    public String toString() {
        return "RiJiePrintInfo{" +
                "day_give=" + day_give +
                ", day_award=" + day_award +
                ", day_return=" + day_return +
                ", day_taste=" + day_taste +
                ", day_try=" + day_try +
                ", day_commodity=" + day_commodity +
                ", day_merchant=" + day_merchant +
                ", day_display=" + day_display +
                '}';
    }
}
