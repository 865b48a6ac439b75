/*
 * Thin wrappers over android.util.Log that print only while the shared isDebug flag is true,
 * always under the fixed tag "LogUtil" with the caller's tag prepended to the message.
 */
package com.belnovo.baselib.util;

import android.util.Log;

/**
 * 日志调试工具类
 */

public class LogUtil {
    /**
     * Global switch checked on every call; it starts true, and setting it false silences every
     * method in this class.
     */
    public static boolean isDebug = true;

    public static void v (String tag ,String log){
        if(isDebug){
            String logformat = tag + " " + log;
            Log.v("LogUtil",logformat);
        }
    }
    public static void d (String tag ,String log){
        if(isDebug){
            String logformat = tag + " " + log;
            Log.d("LogUtil",logformat);
        }
    }

    public static void i (String tag ,String log){
        if(isDebug){
            String logformat = tag + " " + log;
            Log.i("LogUtil",logformat);
        }
    }

    public static void w (String tag ,String log){
        if(isDebug){
            String logformat = tag + " " + log;
            Log.w("LogUtil",logformat);
        }
    }

    public static void e (String tag ,String log){
        if(isDebug){
            String logformat = tag + " " + log;
            Log.e("LogUtil",logformat);
        }
    }

    /**
     * The tag goes in as the message, and Log appends the throwable's stack trace after it.
     */
    public static void e (String tag ,Throwable e){
        if(isDebug){
            Log.e("LogUtil",tag,e);
        }
    }

    /**
     * Both info overloads write at error level, so their output shows even in error-filtered
     * logcat.
     */
    public static void info(String str) {
        if(isDebug)
        {
            Log.e("LogUtil", str);
        }
    }

    public static void info(String tag,String str) {
        if(isDebug)
        {
            Log.e("LogUtil", tag + "  " + str);
        }
    }

}
