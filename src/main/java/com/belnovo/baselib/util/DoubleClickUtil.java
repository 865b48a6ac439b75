/*
 * Static throttle shared by every caller, so a click on one button also blocks another within the
 * window.
 */
package com.belnovo.baselib.util;

import android.os.SystemClock;

/**
 * 防止重复点击：距离上一次点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击视为重复点击
 */
public class DoubleClickUtil {

    public static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    /**
     * 是重复点击时返回 true（调用方应忽略这次点击）；不是时记下这次点击的时间并返回 false
     */
    public static synchronized boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1600 ms, the second is rejected (300 < 500) without
        // updating the time, and the third passes (600). The second condition guards against a
        // recorded time that lies ahead.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME && time >= lastClickTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
