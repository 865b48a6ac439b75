/*
 * Carries one staff record and derives a few values from its int type. The same type drives
 * getPriceType and getActiveType as well as the salary label from getSalatyTypeName, which first
 * requires a salary template id. As a picker item it offers id as the value and name as the label.
 * Through the warehouse list it can hold Warehouse objects, which in turn hold Staff lists, so the
 * two beans can nest each other.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

/**
 * A staff member. type is the role (1 boss, 2 assistant, 3 keeper, 4 car sales, 5 runner, 6
 * delivery), or the salary type on the salary screens. Picker value is the id.
 */
public class Staff extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;
    private String tel;
    private String username;
    private String passwd;
    private String card;//身份证
    /**
     * The single int read by getPriceType, getActiveType and getSalatyTypeName; its meaning
     * depends on which screen loaded the record.
     */
    private int type;
    private long tid;//轨迹服务的终端id
    private int contract;
    /**
     * Warehouse carries a List of Staff in turn, so a loaded object graph can nest the two types;
     * null when the field is absent.
     */
    private ArrayList<Warehouse> warehouse;//绑定的车辆
    private int order_sign;
    private int pay_mobile;
    private int run_order_set;
    private String send_staff;
    private String send_name;
    /**
     * Debt figures are text and are not compared or summed here.
     */
    private String last_debt;
    private String debt_limit;
    /**
     * Gate for the salary label: null or empty means no template and overrides whatever type
     * holds.
     */
    private String salary_id;
    private String share_img;
    private int is_vip;
    private String vip_time;
    private int activity;//1砍价 2拼团
    /**
     * These totals and counts are kept as received text; no computation on them happens in this
     * class.
     */
    private String all_price;
    private String profit;
    private String order_price;
    private String merchant_num;
    private String num;
    private String day;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public ArrayList<Warehouse> getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(ArrayList<Warehouse> warehouse) {
        this.warehouse = warehouse;
    }

    public int getOrder_sign() {
        return order_sign;
    }

    public void setOrder_sign(int order_sign) {
        this.order_sign = order_sign;
    }

    public int getPay_mobile() {
        return pay_mobile;
    }

    public void setPay_mobile(int pay_mobile) {
        this.pay_mobile = pay_mobile;
    }

    public int getRun_order_set() {
        return run_order_set;
    }

    public void setRun_order_set(int run_order_set) {
        this.run_order_set = run_order_set;
    }

    public String getSend_staff() {
        return send_staff;
    }

    public void setSend_staff(String send_staff) {
        this.send_staff = send_staff;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getLast_debt() {
        return last_debt;
    }

    public void setLast_debt(String last_debt) {
        this.last_debt = last_debt;
    }

    public String getDebt_limit() {
        return debt_limit;
    }

    public void setDebt_limit(String debt_limit) {
        this.debt_limit = debt_limit;
    }

    public String getSalary_id() {
        return salary_id;
    }

    public void setSalary_id(String salary_id) {
        this.salary_id = salary_id;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getMerchant_num() {
        return merchant_num;
    }

    public void setMerchant_num(String merchant_num) {
        this.merchant_num = merchant_num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The vip price list asked for when activating this staff member depends on the role.
     */
    public String getPriceType() {
        // Concatenation gives the decimal text of type, e.g. type 3 becomes "3"; an unset type
        // yields "0".
        return type + "";
    }

    /**
     * Activation is booked on the role.
     */
    public int getActiveType() {
        // Returns the role unchanged, the same number getPriceType sends as text.
        return type;
    }

    /**
     * The label of the salary type, or "未设置" with no salary template.
     */
    public String getSalatyTypeName() {
        // TextUtils.isEmpty is true for both null and "", so either case returns here before type
        // is looked at; e.g. salary_id null with type 2 still gives "未设置".
        if (TextUtils.isEmpty(salary_id)) return "未设置";
        // Type 1 gives pure turnover, 2 base pay plus turnover, 3 base pay plus per item, 4 free
        // combination.
        switch (type) {
            case 1:
                return "纯营业额";
            case 2:
                return "底薪加营业额";
            case 3:
                return "底薪加单品";
            case 4:
                return "自由组合";
        }
        // Reached when a template id is set but type is outside 1 to 4, e.g. type 5 gives an empty
        // label.
        return "";
    }

    @Override
    public Object getValue() {
        // The picker reports the id, so a chosen staff member is later identified by id alone; a
        // null id gives a null value.
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
