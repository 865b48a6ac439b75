/*
 * Wraps one key string with a getter and setter; toString prints it under the lowercase label key.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class Key extends BaseBean {
  @Override
  public String toString() {
    return "key{" +
        "key='" + key + '\'' +
        '}';
  }

  private String key;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
