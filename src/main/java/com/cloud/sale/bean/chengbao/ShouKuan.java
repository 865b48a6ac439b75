/*
 * Holds one movement row: id, money and timestamp as text, an int type code and a selection flag.
 * getTypeStr turns the code into a Chinese label for display.
 */
package com.cloud.sale.bean.chengbao;

import com.belnovo.baselib.base.BaseBean;

/**
 * A contract (cheng bao) account movement; type 1 generated, 2 added by staff, 303 allot, 403
 * return, 604 demand (log_id opens those).
 */
public class ShouKuan extends BaseBean {
    private String id;
    /**
     * When unset, type is 0, which getTypeStr maps to an empty label.
     */
    private int type;
    private String log_id;
    /**
     * money is kept as text, so any summing must parse it first.
     */
    private String money;
    private String staff_name;
    private String create_time;
    /**
     * Public and not touched by any method here; it starts false and is read and written directly
     * from outside.
     */
    public boolean isChecked;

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

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Only these five exact codes get a label. For example, 403 gives 退货 and 604 gives 要货, while
     * any other code, such as 0 or 304, leaves the switch and returns an empty string.
     */
    public String getTypeStr() {
        switch (type) {
            case 1:
                return "系统生成";
            case 2:
                return "人员添加";
            case 303:
                return "调拨";
            case 403:
                return "退货";
            case 604:
                return "要货";
        }
        return "";
    }
}
