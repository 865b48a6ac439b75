/*
 * Titled range contract: reads title, min, max and ratio as text; writes ratio, min_money and
 * max_money.
 */
package com.cloud.sale.bean;

public interface SalaryTempRangViewData {
    
    public String getTitle();
    public String getMin();
    public String getMax();
    public String getRatio();
    public void setRatio(String ratio);
    public void setMin_money(String min_money);

    public void setMax_money(String max_money);
    
}
