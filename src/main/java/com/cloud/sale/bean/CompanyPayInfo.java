/*
 * Plain data holder for a company's payment and account settings. It holds several strings, a list
 * of Brand entries, nested MobileBank and APayInfo objects and two int settings, each behind a
 * getter and setter pair. No setter validates or converts its input. Each getter returns the
 * stored reference itself, so changing the list returned by getMoneys changes this object's list.
 * toString prints only company through bank_image and moneys.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

public class CompanyPayInfo extends BaseBean {
  private String company;
  private String wechat;
  private String alipay;
  private String bank;
  private String bank_code;
  /**
   * Amounts such as money, debt and the limit fields are held as text, so a caller doing
   * arithmetic must parse them and handle null or non-numeric values.
   */
  private String money;
  private String debt;
  private String sell_limit;
  private String bank_image;
  private String sell_discount;
  /**
   * Null until setMoneys is called; getMoneys returns this same list rather than a copy.
   */
  private ArrayList<Brand> moneys;
  /**
   * Like sell_print_set, this int reads as 0 when never set, which cannot be told apart from an
   * explicit 0.
   */
  private int pay_mobile;
  /**
   * Separate from the top-level bank and bank_code strings; the two are stored independently and
   * never synced.
   */
  private MobileBank mobile_bank;
  private APayInfo pay_info;
  private int sell_print_set;
  private String merchant_debt_limit;

  @Override
  public String toString() {
    // Leaves out sell_discount, pay_mobile, mobile_bank, pay_info, sell_print_set and
    // merchant_debt_limit, so logged output does not show those values.
    return "CompanyPayInfo{" +
        "company='" + company + '\'' +
        ", wechat='" + wechat + '\'' +
        ", alipay='" + alipay + '\'' +
        ", bank='" + bank + '\'' +
        ", bank_code='" + bank_code + '\'' +
        ", money='" + money + '\'' +
        ", debt='" + debt + '\'' +
        ", sell_limit='" + sell_limit + '\'' +
        ", bank_image='" + bank_image + '\'' +
        ", moneys=" + moneys +
        '}';
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getWechat() {
    return wechat;
  }

  public void setWechat(String wechat) {
    this.wechat = wechat;
  }

  public String getAlipay() {
    return alipay;
  }

  public void setAlipay(String alipay) {
    this.alipay = alipay;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getBank_code() {
    return bank_code;
  }

  public void setBank_code(String bank_code) {
    this.bank_code = bank_code;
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

  public String getSell_limit() {
    return sell_limit;
  }

  public void setSell_limit(String sell_limit) {
    this.sell_limit = sell_limit;
  }

  public String getBank_image() {
    return bank_image;
  }

  public void setBank_image(String bank_image) {
    this.bank_image = bank_image;
  }

  public ArrayList<Brand> getMoneys() {
    return moneys;
  }

  public void setMoneys(ArrayList<Brand> moneys) {
    this.moneys = moneys;
  }

  public String getSell_discount() {
    return sell_discount;
  }

  public void setSell_discount(String sell_discount) {
    this.sell_discount = sell_discount;
  }

  public int getPay_mobile() {
    return pay_mobile;
  }

  public void setPay_mobile(int pay_mobile) {
    this.pay_mobile = pay_mobile;
  }

  public MobileBank getMobile_bank() {
    return mobile_bank;
  }

  public void setMobile_bank(MobileBank mobile_bank) {
    this.mobile_bank = mobile_bank;
  }

  public APayInfo getPay_info() {
    return pay_info;
  }

  public void setPay_info(APayInfo pay_info) {
    this.pay_info = pay_info;
  }

  public int getSell_print_set() {
    return sell_print_set;
  }

  public void setSell_print_set(int sell_print_set) {
    this.sell_print_set = sell_print_set;
  }

  public String getMerchant_debt_limit() {
    return merchant_debt_limit;
  }

  public void setMerchant_debt_limit(String merchant_debt_limit) {
    this.merchant_debt_limit = merchant_debt_limit;
  }
}
