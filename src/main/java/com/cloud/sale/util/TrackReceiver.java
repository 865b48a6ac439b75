/*
 * Toggles one wake lock supplied by the caller from broadcasts. A screen-off action acquires it,
 * and any other action this receiver is given releases it.
 */
package com.cloud.sale.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * 锁屏时持有唤醒锁，让轨迹在息屏后继续上报；亮屏或解锁后释放
 */
public class TrackReceiver extends BroadcastReceiver {

    private final PowerManager.WakeLock wakeLock;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // The isHeld checks stop a repeated screen-off from acquiring the lock twice, and stop
            // a non-screen-off action from releasing a lock that is not held.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
