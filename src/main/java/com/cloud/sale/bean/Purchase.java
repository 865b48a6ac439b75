package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A movement of a supplier's goods money: type 1 added (or a purchase order in the account list,
 * opened by pay_id), 2 used.
 */
public class Purchase extends BaseBean {
    private String id;
    private String pay_id;//采购订单id
    private int type;
    private String money;
    private String remark;
    private String img;//多张以;分隔
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The label of type in the goods-money list.
     */
    public String getTypeStr() {
        if (type == 1) return "增加货款";
        if (type == 2) return "使用货款";
        return "";
    }

    /**
     * The label of type in the supplier's account list.
     */
    public String getTypeStr1() {
        if (type == 1) return "采购订单";
        if (type == 2) return "使用货款";
        return "";
    }
}
