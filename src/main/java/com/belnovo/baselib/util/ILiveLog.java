package com.belnovo.baselib.util;

import android.util.Log;

/**
 * 带业务标签的日志：与 LogUtil 不同，直接以调用方的 tag 输出，便于按业务过滤（如 "负库存销售"、"GPS"）
 */
public class ILiveLog {

    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
