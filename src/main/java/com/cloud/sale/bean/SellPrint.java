/*
 * Holds print settings as text fields plus a Bitmap and a Company object, with a getter and setter
 * for each and a toString that covers the eight print_* fields. The two object fields
 * gongzhangBitmap and company are public, so they can be assigned directly as well as through
 * setGongzhangBitmap and setCompany; both routes write the same field. No value is derived or
 * validated here, and every field is null until set.
 */
package com.cloud.sale.bean;

import android.graphics.Bitmap;

import com.belnovo.baselib.base.BaseBean;

public class SellPrint extends BaseBean {
    /**
     * Every print_* value below is kept as a String; callers compare or parse the text themselves,
     * and nothing here limits it to particular values.
     */
    private String print_chapter;

    private String print_create;
    private String print_shelf;
    private String print_code;
    private String print_license;
    private String print_business;
    private String print_last;
    private String print_set;
    private String need_unit;

    /**
     * Only the Bitmap reference is stored; nothing in this class copies, scales or recycles it.
     */
    public Bitmap gongzhangBitmap;
    public Company company;
    /**
     * back_print, need_print and sell_print_set, like need_unit above, have accessors but do not
     * appear in toString.
     */
    private String back_print;
    private String need_print;
    private String sell_print_set;



    /**
     * Prints print_chapter through print_set as name='value' in declaration order; an unset field
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "SellPrint{" +
                "print_chapter='" + print_chapter + '\'' +
                ", print_create='" + print_create + '\'' +
                ", print_shelf='" + print_shelf + '\'' +
                ", print_code='" + print_code + '\'' +
                ", print_license='" + print_license + '\'' +
                ", print_business='" + print_business + '\'' +
                ", print_last='" + print_last + '\'' +
                ", print_set='" + print_set + '\'' +
                '}';
    }

    public String getPrint_chapter() {
        return print_chapter;
    }

    public void setPrint_chapter(String print_chapter) {
        this.print_chapter = print_chapter;
    }

    public String getPrint_create() {
        return print_create;
    }

    public void setPrint_create(String print_create) {
        this.print_create = print_create;
    }

    public String getPrint_shelf() {
        return print_shelf;
    }

    public void setPrint_shelf(String print_shelf) {
        this.print_shelf = print_shelf;
    }

    public String getPrint_code() {
        return print_code;
    }

    public void setPrint_code(String print_code) {
        this.print_code = print_code;
    }

    public String getPrint_license() {
        return print_license;
    }

    public void setPrint_license(String print_license) {
        this.print_license = print_license;
    }

    public String getPrint_business() {
        return print_business;
    }

    public void setPrint_business(String print_business) {
        this.print_business = print_business;
    }

    public String getPrint_last() {
        return print_last;
    }

    public void setPrint_last(String print_last) {
        this.print_last = print_last;
    }

    public String getPrint_set() {
        return print_set;
    }

    public void setPrint_set(String print_set) {
        this.print_set = print_set;
    }

    public String getNeed_unit() {
        return need_unit;
    }

    public void setNeed_unit(String need_unit) {
        this.need_unit = need_unit;
    }

    public Bitmap getGongzhangBitmap() {
        return gongzhangBitmap;
    }

    public void setGongzhangBitmap(Bitmap gongzhangBitmap) {
        this.gongzhangBitmap = gongzhangBitmap;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getSell_print_set() {
        return sell_print_set;
    }

    public void setSell_print_set(String sell_print_set) {
        this.sell_print_set = sell_print_set;
    }

    public String getBack_print() {
        return back_print;
    }

    public void setBack_print(String back_print) {
        this.back_print = back_print;
    }

    public String getNeed_print() {
        return need_print;
    }

    public void setNeed_print(String need_print) {
        this.need_print = need_print;
    }
}
