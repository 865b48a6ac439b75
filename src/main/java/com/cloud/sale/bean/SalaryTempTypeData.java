/*
 * Items expose title, id and a ratio, the only settable value.
 */
package com.cloud.sale.bean;

public interface SalaryTempTypeData {
    public String getTitle();
    public void setRatio(String ratio);
    public String getRatio();
    public String getId();
}
