/*
 * Holds four bank strings (bank, bank_code, bank_open, bank_user) with getter and setter pairs and
 * a toString that prints all four. CompanyPayInfo keeps one of these as mobile_bank. Nothing here
 * validates or formats the values.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class MobileBank extends BaseBean {
  private String bank;
  private String bank_code;
  private String bank_open;
  private String bank_user;

  @Override
  public String toString() {
    return "MobileBank{" +
        "bank='" + bank + '\'' +
        ", bank_code='" + bank_code + '\'' +
        ", bank_open='" + bank_open + '\'' +
        ", bank_user='" + bank_user + '\'' +
        '}';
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

  public String getBank_open() {
    return bank_open;
  }

  public void setBank_open(String bank_open) {
    this.bank_open = bank_open;
  }

  public String getBank_user() {
    return bank_user;
  }

  public void setBank_user(String bank_user) {
    this.bank_user = bank_user;
  }
}
