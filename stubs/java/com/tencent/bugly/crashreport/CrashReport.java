/*
 * Stand-in for Bugly's CrashReport, a crash-report service that would send to its server: it
 * logs what it is handed.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i(TAG, "initCrashReport appId=" + appId + " debug=" + debug);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "postCatchedException", throwable);
    }
}
