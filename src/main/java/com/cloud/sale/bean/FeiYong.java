/*
 * Carries one expense entry: its type id and name, the amount, the staff member it belongs to, the
 * date used, a remark and a list of images. Every value is a string except imgs, which reuses the
 * image type nested in CommodityShareInfo. The class only stores and returns them, with no checks
 * or conversions.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

/**
 * An expense (fei yong) entered by a staff member, with its type and photos.
 */
public class FeiYong extends BaseBean {
    private String id;
    private String type;//费用类型id
    /**
     * Display name paired with the type id above; nothing here keeps the two in step, so setting
     * one does not update the other.
     */
    private String type_name;
    private String money;
    private String staff_id;
    private String staff_name;
    private String use_date;
    private String remark;
    /**
     * Null until set; the getter returns the same list object, so changes made through it change
     * this record.
     */
    private ArrayList<CommodityShareInfo.Img> imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getUse_date() {
        return use_date;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<CommodityShareInfo.Img> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<CommodityShareInfo.Img> imgs) {
        this.imgs = imgs;
    }
}
