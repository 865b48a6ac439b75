/*
 * Carries one record of the share account as received, with its amounts, count and time all kept
 * as text. Only getStatusStr turns a field into display text, mapping the numeric status to a
 * fixed label.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * A share or recharge record of the share account; type 1 recharge, 21 commodity share, 22-24
 * sales awards; status 2 running, 3 ended, 4 closed.
 */
public class ShareconsumeRecord extends BaseBean {
    private String id;
    /**
     * Plain int code as received; nothing in this class branches on it, unlike status.
     */
    private int type;
    private int status;
    private String name;
    private String content;
    private String remark;
    private String share_img;
    /**
     * Total and remaining money are strings, so any sum or comparison must parse them first; this
     * class does no arithmetic.
     */
    private String money_all;
    private String last_money;
    private String nums;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getMoney_all() {
        return money_all;
    }

    public void setMoney_all(String money_all) {
        this.money_all = money_all;
    }

    public String getLast_money() {
        return last_money;
    }

    public void setLast_money(String last_money) {
        this.last_money = last_money;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Maps status to a label: 2 gives "未结束" (not ended), 3 "已结束" (ended), 4 "已关闭" (closed). Any
     * other value, including the int default 0 when the field was absent, returns "", so the label
     * shows blank rather than failing.
     */
    public String getStatusStr() {
        if (status == 2) return "未结束";
        if (status == 3) return "已结束";
        if (status == 4) return "已关闭";
        return "";
    }
}
