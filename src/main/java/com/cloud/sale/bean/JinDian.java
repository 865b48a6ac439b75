/*
 * Data holder for one merchant entry: an id, a name, coordinates and a geohash as strings, an int
 * distance, the check_* strings, money figures and several int fields, with getter and setter
 * pairs. The money, debt and owe fields are public, so they can be read or written directly as
 * well as through their accessors. Both routes reach the same field. toString covers only the
 * fields up to money.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class JinDian extends BaseBean {
  private String merchant_id;
  private String name;
  /**
   * Latitude and longitude are text, so any distance or map math needs the caller to parse them
   * and deal with null or malformed values.
   */
  private String latitude;
  private String longitude;
  private String geohash;
  /**
   * No unit is set by this class; it stores whatever value is given and reads 0 when unset.
   */
  private int distance;
  private String check_id;
  private String check_photo;
  private String check_remark;
  /**
   * Public, unlike the other fields, so any code can bypass setMoney, setDebt and setOwe; the
   * getters still return whatever was written directly.
   */
  public String money;
  public String debt;
  public int owe;
  /**
   * An int here, while CompanyPayInfo stores wechat as a String; values of the two fields are not
   * interchangeable.
   */
  private int wechat;
  private String ticket;
  private int check_login;
  private int show_price;
  private int display_num;
  private String warehouse_sell;
  private String warehouse_name;
  private int pay_order;


  public int getPay_order() {
    return pay_order;
  }

  public void setPay_order(int pay_order) {
    this.pay_order = pay_order;
  }

  @Override
  public String toString() {
    // debt, owe and every field declared after owe are left out of this output.
    return "JinDian{" +
        "merchant_id='" + merchant_id + '\'' +
        ", name='" + name + '\'' +
        ", latitude='" + latitude + '\'' +
        ", longitude='" + longitude + '\'' +
        ", geohash='" + geohash + '\'' +
        ", distance=" + distance +
        ", check_id='" + check_id + '\'' +
        ", check_photo='" + check_photo + '\'' +
        ", check_remark='" + check_remark + '\'' +
        ", money=" + money +
        '}';
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public String getGeohash() {
    return geohash;
  }

  public void setGeohash(String geohash) {
    this.geohash = geohash;
  }

  public int getDistance() {
    return distance;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public String getCheck_id() {
    return check_id;
  }

  public void setCheck_id(String check_id) {
    this.check_id = check_id;
  }

  public String getCheck_photo() {
    return check_photo;
  }

  public void setCheck_photo(String check_photo) {
    this.check_photo = check_photo;
  }

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getDebt() {
    return debt;
  }

  public void setDebt(String debt) {
    this.debt = debt;
  }

  public int getOwe() {
    return owe;
  }

  public void setOwe(int owe) {
    this.owe = owe;
  }

  public String getMerchant_id() {
    return merchant_id;
  }

  public void setMerchant_id(String merchant_id) {
    this.merchant_id = merchant_id;
  }

  public String getCheck_remark() {
    return check_remark;
  }

  public void setCheck_remark(String check_remark) {
    this.check_remark = check_remark;
  }

  public int getWechat() {
    return wechat;
  }

  public void setWechat(int wechat) {
    this.wechat = wechat;
  }

  public String getTicket() {
    return ticket;
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }

  public int getCheck_login() {
    return check_login;
  }

  public void setCheck_login(int check_login) {
    this.check_login = check_login;
  }

  public int getShow_price() {
    return show_price;
  }

  public void setShow_price(int show_price) {
    this.show_price = show_price;
  }

  public int getDisplay_num() {
    return display_num;
  }

  public void setDisplay_num(int display_num) {
    this.display_num = display_num;
  }

  public String getWarehouse_sell() {
    return warehouse_sell;
  }

  public void setWarehouse_sell(String warehouse_sell) {
    this.warehouse_sell = warehouse_sell;
  }

  public String getWarehouse_name() {
    return warehouse_name;
  }

  public void setWarehouse_name(String warehouse_name) {
    this.warehouse_name = warehouse_name;
  }
}
