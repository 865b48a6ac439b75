/*
 * Holds integer counters that the server reports per category. Gson fills the fields by their JSON
 * keys, and any key that is absent leaves its counter at 0.
 */
package com.cloud.sale.bean;

import com.google.gson.annotations.SerializedName;
import com.belnovo.baselib.base.BaseBean;

public class Bubble extends BaseBean {

    /**
     * add : 1
     * change : 0
     * back : 0
     * break : 0
     * need : 1
     * count : 1
     * order : 0
     * add_order : 0
     * log_num : 1
     */

    private int add;
    private int change;
    private int change_num;
    private int back;
    /**
     * "break" is a Java keyword, so the field is named break1 and this annotation maps it back to
     * the JSON key "break".
     */
    @SerializedName("break")
    private int break1;
    private int need;
    private int count;
    private int order;
    private int add_order;
    private int log_num;
    private int factory_order;
    private int pay_order;
    /**
     * change_num, factory_order, pay_order and display_num have getters and setters but, unlike
     * the fields above, no sample in the class comment.
     */
    private int display_num;

    /**
     * The output lists nine counters but leaves out change_num, factory_order, pay_order and
     * display_num, so a log line does not show those four.
     */
    @Override
    public String toString() {
        return "Bubble{" +
                "add=" + add +
                ", change=" + change +
                ", back=" + back +
                ", break1=" + break1 +
                ", need=" + need +
                ", count=" + count +
                ", order=" + order +
                ", add_order=" + add_order +
                ", log_num=" + log_num +
                '}';
    }

    public int getAdd() {
        return add;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public int getBreak1() {
        return break1;
    }

    public void setBreak1(int break1) {
        this.break1 = break1;
    }

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getAdd_order() {
        return add_order;
    }

    public void setAdd_order(int add_order) {
        this.add_order = add_order;
    }

    public int getLog_num() {
        return log_num;
    }

    public void setLog_num(int log_num) {
        this.log_num = log_num;
    }

    public int getFactory_order() {
        return factory_order;
    }

    public void setFactory_order(int factory_order) {
        this.factory_order = factory_order;
    }

    public int getPay_order() {
        return pay_order;
    }

    public void setPay_order(int pay_order) {
        this.pay_order = pay_order;
    }

    public int getChange_num() {
        return change_num;
    }

    public void setChange_num(int change_num) {
        this.change_num = change_num;
    }

    public int getDisplay_num() {
        return display_num;
    }

    public void setDisplay_num(int display_num) {
        this.display_num = display_num;
    }
}
