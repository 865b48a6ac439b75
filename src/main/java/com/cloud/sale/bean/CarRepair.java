/*
 * Holds one repair record of a vehicle: a free-text remark and the time of service.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class CarRepair extends BaseBean {

    /**
     * remark : 修电视
     * service_time : 1566720045
     */

    private String remark;
    /**
     * The sample service_time in the comment above has ten digits, the size of a count of seconds
     * rather than milliseconds, so the value must be read with the right unit before it is shown
     * as a date.
     */
    private long service_time;

    @Override
    public String toString() {
        return "CarRepair{" +
                "remark='" + remark + '\'' +
                ", service_time=" + service_time +
                '}';
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getService_time() {
        return service_time;
    }

    public void setService_time(long service_time) {
        this.service_time = service_time;
    }
}
