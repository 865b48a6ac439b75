/*
 * Holds one debt row with amount, staff name, int type and creation time, plus a public isChecked
 * flag for selection.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * One unpaid debt (qian kuan) of a customer; type 3 marks a debt from owed goods.
 */
public class QianKuan extends BaseBean {
    private String id;
    private String debt;
    private String staff_name;
    /**
     * Only 3 has a meaning noted here; the class itself never tests the value.
     */
    private int type;
    private String create_time;
    /**
     * Public and outside the getters and setters, it defaults to false and is set directly by
     * whatever tracks the selection.
     */
    public boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
