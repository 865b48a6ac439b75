/*
 * Carries one warehouse or car record, including yearly check and insurance dates with their
 * reminder settings, all as received. As a picker item it shows name and reports id, falling back
 * to warehouse_id when id is empty. Through staff_name it can hold Staff objects, which in turn
 * hold Warehouse lists, so the two beans can nest each other.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

/**
 * A warehouse (type 1 fixed) or a car. Picker value is id, or warehouse_id where only that is
 * sent.
 */
public class Warehouse extends BaseBean implements WheelPickerBean {
    /**
     * Two ids exist because some answers carry only one; getValue picks whichever is filled.
     */
    private String id;
    private String warehouse_id;
    private String name;
    /**
     * Plain int; this class does not branch on it.
     */
    private int type;
    private String addresses;
    private int contract;
    private int is_staff;//1已被人绑定
    /**
     * Despite its name, a list of whole Staff objects, not of strings; null when absent.
     */
    private ArrayList<Staff> staff_name;
    private String create_date;
    /**
     * Date kept as text; the reminder day count beside it is also text and is not applied here.
     */
    private String check_date;//年检时间
    private String check;//年检提前提醒天数
    /**
     * Plain int as received; the reminder is not computed in this class.
     */
    private int check_remind;
    /**
     * Insurance date and reminder mirror the yearly check fields and are equally kept as received.
     */
    private String insurance_date;
    private String insurance;//保险提前提醒天数
    private int insurance_remind;
    /**
     * Vehicle details are plain strings with no parsing or unit handling.
     */
    private String id_num;
    private String engine;
    private String weight;
    private String size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public int getIs_staff() {
        return is_staff;
    }

    public void setIs_staff(int is_staff) {
        this.is_staff = is_staff;
    }

    public ArrayList<Staff> getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(ArrayList<Staff> staff_name) {
        this.staff_name = staff_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public int getCheck_remind() {
        return check_remind;
    }

    public void setCheck_remind(int check_remind) {
        this.check_remind = check_remind;
    }

    public String getInsurance_date() {
        return insurance_date;
    }

    public void setInsurance_date(String insurance_date) {
        this.insurance_date = insurance_date;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public int getInsurance_remind() {
        return insurance_remind;
    }

    public void setInsurance_remind(int insurance_remind) {
        this.insurance_remind = insurance_remind;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public Object getValue() {
        // TextUtils.isEmpty treats null and "" alike, so with id null or empty and warehouse_id
        // "7" the value is "7"; when id is set it wins even if warehouse_id also holds a value.
        return TextUtils.isEmpty(id) ? warehouse_id : id;
    }

    @Override
    public String getShowName() {
        // The label is name only, with no type or address added.
        return name;
    }
}
