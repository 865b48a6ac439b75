/*
 * Holds one date's up and down times and statuses, all as strings. equals and hashCode both look
 * only at checking_date. Two records with the same date therefore count as equal even if their
 * times or statuses differ, and a HashSet keeps only the first record added for a date.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.Objects;

public class Kaoqing extends BaseBean {
  private String checking_date;
  private String up_time;
  private String up_status;
  private String down_time;
  private String down_status;

  @Override
  public String toString() {
    return "Kaoqing{" +
        "checking_date='" + checking_date + '\'' +
        ", up_time='" + up_time + '\'' +
        ", up_status='" + up_status + '\'' +
        ", down_time='" + down_time + '\'' +
        ", down_status='" + down_status + '\'' +
        '}';
  }

  public String getChecking_date() {
    return checking_date;
  }

  public void setChecking_date(String checking_date) {
    this.checking_date = checking_date;
  }

  public String getUp_time() {
    return up_time;
  }

  public void setUp_time(String up_time) {
    this.up_time = up_time;
  }

  public String getUp_status() {
    return up_status;
  }

  public void setUp_status(String up_status) {
    this.up_status = up_status;
  }

  public String getDown_time() {
    return down_time;
  }

  public void setDown_time(String down_time) {
    this.down_time = down_time;
  }

  public String getDown_status() {
    return down_status;
  }

  public void setDown_status(String down_status) {
    this.down_status = down_status;
  }

  /**
   * The getClass check means a subclass instance is never equal to a plain Kaoqing. Objects.equals
   * makes two null dates compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Kaoqing kaoqing = (Kaoqing) o;
    return Objects.equals(checking_date, kaoqing.checking_date);
  }

  /**
   * Hashes the same single field that equals compares, so equal records always share a hash code;
   * a null date is accepted.
   */
  @Override
  public int hashCode() {
    return Objects.hash(checking_date);
  }
}
