/*
 * Holds path, order_num and order_money as strings, plus the int fields send_merchant and
 * staff_num, each with a getter and setter. toString prints only the three strings, so the two
 * ints never show in its output. Both ints read 0 until set.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class HomeInfo extends BaseBean {
  private String path;
  private String order_num;
  private String order_money;
  private int send_merchant;
  private int staff_num;

  @Override
  public String toString() {
    return "HomeInfo{" +
        "path='" + path + '\'' +
        ", order_num='" + order_num + '\'' +
        ", order_money='" + order_money + '\'' +
        '}';
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getOrder_num() {
    return order_num;
  }

  public void setOrder_num(String order_num) {
    this.order_num = order_num;
  }

  public String getOrder_money() {
    return order_money;
  }

  public void setOrder_money(String order_money) {
    this.order_money = order_money;
  }

  public int getSend_merchant() {
    return send_merchant;
  }

  public void setSend_merchant(int send_merchant) {
    this.send_merchant = send_merchant;
  }

  public int getStaff_num() {
    return staff_num;
  }

  public void setStaff_num(int staff_num) {
    this.staff_num = staff_num;
  }
}
