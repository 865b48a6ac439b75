/*
 * Logs the current time in epoch milliseconds for every broadcast this receiver gets, and logs it
 * again when the action is ACTION_TIME_TICK, the system's once-a-minute tick.
 */
package com.cloud.sale.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnovo.baselib.util.LogUtil;

public class TimeTickReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.info("当前时间"+System.currentTimeMillis());

        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())){

            LogUtil.info("当前时间"+System.currentTimeMillis());

        }

    }
}
