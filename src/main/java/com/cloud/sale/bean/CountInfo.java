/*
 * Holds one row of counted figures. Price, profit, ratio, sum and the all, late, early and leave
 * values are strings, and a quantity is split into big, centre and little levels, each with an int
 * count and a name. getCommodityNumStr turns those three levels into one compact quantity string.
 * All other methods only store or return fields.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;

import com.belnovo.baselib.base.BaseBean;

public class CountInfo extends BaseBean {
  /**
   * Kept as text; no numeric parsing happens in this class.
   */
  private String all_price;
  private String profit;
  private String ratio;
  private String sum;
  private String name;
  private String img;
  private String all;
  private String late;
  private String early;
  private String leave;
  private String units;
  private String commodity;
  /**
   * Each level count defaults to 0, and getCommodityNumStr leaves out any level whose count is 0.
   */
  private int little_unit;
  private int centre_unit;
  private int big_unit;
  private String big_name;
  private String centre_name;
  private String little_name;
  private int num;

  @Override
  public String toString() {
    // centre_name is not printed here, although centre_unit is.
    return "CountInfo{" +
        "all_price='" + all_price + '\'' +
        ", profit='" + profit + '\'' +
        ", ratio='" + ratio + '\'' +
        ", sum='" + sum + '\'' +
        ", name='" + name + '\'' +
        ", img='" + img + '\'' +
        ", all='" + all + '\'' +
        ", late='" + late + '\'' +
        ", early='" + early + '\'' +
        ", leave='" + leave + '\'' +
        ", units='" + units + '\'' +
        ", commodity='" + commodity + '\'' +
        ", little_unit=" + little_unit +
        ", centre_unit=" + centre_unit +
        ", big_unit=" + big_unit +
        ", big_name='" + big_name + '\'' +
        ", little_name='" + little_name + '\'' +
        ", num=" + num +
        '}';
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

  public String getRatio() {
    return ratio;
  }

  public void setRatio(String ratio) {
    this.ratio = ratio;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImg() {
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public String getAll() {
    return all;
  }

  public void setAll(String all) {
    this.all = all;
  }

  public String getLate() {
    return late;
  }

  public void setLate(String late) {
    this.late = late;
  }

  public String getEarly() {
    return early;
  }

  public void setEarly(String early) {
    this.early = early;
  }

  public String getLeave() {
    return leave;
  }

  public void setLeave(String leave) {
    this.leave = leave;
  }

  public String getSum() {
    return sum;
  }

  public void setSum(String sum) {
    this.sum = sum;
  }

  public int getNum() {
    return num;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public String getUnits() {
    return units;
  }

  public void setUnits(String units) {
    this.units = units;
  }

  public String getCommodity() {
    return commodity;
  }

  public void setCommodity(String commodity) {
    this.commodity = commodity;
  }

  public int getLittle_unit() {
    return little_unit;
  }

  public void setLittle_unit(int little_unit) {
    this.little_unit = little_unit;
  }

  public int getCentre_unit() {
    return centre_unit;
  }

  public void setCentre_unit(int centre_unit) {
    this.centre_unit = centre_unit;
  }

  public int getBig_unit() {
    return big_unit;
  }

  public void setBig_unit(int big_unit) {
    this.big_unit = big_unit;
  }

  public String getBig_name() {
    return big_name;
  }

  public void setBig_name(String big_name) {
    this.big_name = big_name;
  }

  public String getCentre_name() {
    return centre_name;
  }

  public void setCentre_name(String centre_name) {
    this.centre_name = centre_name;
  }

  public String getLittle_name() {
    return little_name;
  }

  public void setLittle_name(String little_name) {
    this.little_name = little_name;
  }

  /**
   * Appends levels in the fixed order big, centre, little, writing each count directly before its
   * name with no separator. A level is skipped when its name is null or empty or its count is 0.
   * Example: big_unit=2, big_name="box", centre_unit=0, little_unit=5, little_name="pc" gives
   * "2box5pc". When every level is skipped it returns an empty string, never null. Negative counts
   * are kept, since only 0 is tested.
   */
  public String getCommodityNumStr() {
    String str = "";
    if (!TextUtils.isEmpty(big_name) && big_unit != 0) {
      // The right side is evaluated first as int plus String, so it forms text such as "2box"
      // rather than a numeric sum.
      str += big_unit + big_name;
    }
    if (!TextUtils.isEmpty(centre_name) && centre_unit != 0) {
      str += centre_unit + centre_name;
    }
    if (!TextUtils.isEmpty(little_name) && little_unit != 0) {
      str += little_unit + little_name;
    }
    return str;
  }
}
