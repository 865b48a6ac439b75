package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Clock-in (begin) and clock-out (end) of one staff day, bounding the track query.
 */
public class Checktimes extends BaseBean {
    private Checking begin;
    private Checking end;

    public Checking getBegin() {
        return begin;
    }

    public void setBegin(Checking begin) {
        this.begin = begin;
    }

    public Checking getEnd() {
        return end;
    }

    public void setEnd(Checking end) {
        this.end = end;
    }

    /**
     * One clock record; checking_time is in seconds.
     */
    public static class Checking extends BaseBean {
        private long checking_time;

        public long getChecking_time() {
            return checking_time;
        }

        public void setChecking_time(long checking_time) {
            this.checking_time = checking_time;
        }
    }
}
