/*
 * Wraps one locations string with a getter, setter and a toString that prints it; the value is
 * stored as given, without parsing.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class GaoDeLocations extends BaseBean {
  private String locations;

  @Override
  public String toString() {
    return "GaoDeLocations{" +
        "locations='" + locations + '\'' +
        '}';
  }

  public String getLocations() {
    return locations;
  }

  public void setLocations(String locations) {
    this.locations = locations;
  }
}
