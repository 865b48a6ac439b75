/*
 * Stand-in for Umeng's UMConfigure: the SDK start, which would report to Umeng's server; here it
 * records that it ran and logs the key.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel);
    }
}
