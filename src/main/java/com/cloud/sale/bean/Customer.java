/*
 * Models a customer for lists, pickers and maps, carrying profile, category, location, debt,
 * delivery and visit fields as received, plus a public selection flag. Identity comes from
 * getValue, which prefers id and falls back to merchant_id, and both equals and hashCode build on
 * it, so instances can be matched across lists that send either key. handlerDistance is the only
 * formatting helper and hands the raw metre count to CoverUtil.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.Objects;

/**
 * A customer (shop, merchant). Picker value is id, or merchant_id where a list only sends that;
 * equal when the values are equal.
 */
public class Customer extends BaseBean implements WheelPickerBean {
    /**
     * id and merchant_id together decide identity, so changing either after putting the customer
     * in a HashSet or HashMap can make it unreachable there.
     */
    private String id;
    private String merchant_id;
    private String name;
    private String linkman;
    private String tel;
    private String business;//经营许可证
    /**
     * Each category comes as an id field and a name field; the class does not keep the pair
     * consistent, so both must be set together.
     */
    private String big_type;//客户类别id
    private String type_big;//客户类别名称
    private String little_type;//客户子类别id
    private String type_little;//客户子类别名称
    private String address;
    private String img;//门头照
    private String ticket;//二维码
    /**
     * Latitude and longitude are strings and must be parsed before use; distance is not derived
     * from them here but arrives as its own value.
     */
    private String latitude;
    private String longitude;
    /**
     * An absent distance reads 0 metres, and handlerDistance passes that on unchanged.
     */
    private int distance;//距离(米)
    private String staff_name;
    private String create_time;
    /**
     * order_sign and pay_mobile are ints with no named values here, so an absent key reads 0.
     */
    private int order_sign;
    private int pay_mobile;
    /**
     * last_debt and debt_limit are strings; comparing them needs parsing, and the class does not
     * check one against the other.
     */
    private String last_debt;
    private String debt_limit;
    private String send_staff;
    private String send_name;
    private int check;//1已拜访/已配送
    private String price;
    private String all_price;
    private String profit;
    private String order_money;
    private String login_time;
    private String out_time;
    /**
     * isChecked is UI state only and takes no part in equals or hashCode.
     */
    public boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBig_type() {
        return big_type;
    }

    public void setBig_type(String big_type) {
        this.big_type = big_type;
    }

    public String getType_big() {
        return type_big;
    }

    public void setType_big(String type_big) {
        this.type_big = type_big;
    }

    public String getLittle_type() {
        return little_type;
    }

    public void setLittle_type(String little_type) {
        this.little_type = little_type;
    }

    public String getType_little() {
        return type_little;
    }

    public void setType_little(String type_little) {
        this.type_little = type_little;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    /**
     * The distance as shown, e.g. "850m" or "1.2km".
     */
    public String handlerDistance() {
        // Passes the raw int metres to CoverUtil, so the text shown depends entirely on that
        // helper; an unset distance gives the text for 0.
        return CoverUtil.getDistance(distance);
    }

    @Override
    public Object getValue() {
        // TextUtils.isEmpty treats null and "" alike, so id "" with merchant_id "42" gives "42",
        // while id "7" gives "7" whatever merchant_id holds.
        return TextUtils.isEmpty(id) ? merchant_id : id;
    }

    @Override
    public String getShowName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Object value = getValue();
        // Compares the fallback values, so a customer with id "42" equals one with no id and
        // merchant_id "42"; when both keys are empty the value is null, and the result is false
        // unless it is the same instance.
        return value != null && value.equals(((Customer) o).getValue());
    }

    @Override
    public int hashCode() {
        // Hashes the same value that equals compares, so equal customers share a hash; a null
        // value hashes to 0.
        return Objects.hashCode(getValue());
    }
}
