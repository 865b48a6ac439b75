package com.cloud.sale;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.cloud.sale.receive.TimeTickReceive;
import com.cloud.sale.util.GDTraceManager;
import com.cloud.sale.util.NotificationManager;

/**
 * Foreground service that keeps the track upload running while the salesman is clocked in. The
 * salesman home tab starts it once today's clock-in is recorded.
 */
public class TraceService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    /**
     * ACTION_TIME_TICK can only be received by a receiver registered at run time.
     */
    private TimeTickReceive timeTickReceive;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, NotificationManager.showNotificationByTrace(this));
        timeTickReceive = new TimeTickReceive();
        registerReceiver(timeTickReceive, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (YunXiaoBaoApplication.getUser_2() != null) {
            GDTraceManager.getInstance(getApplication()).start(YunXiaoBaoApplication.getUser_2().getId());
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timeTickReceive != null) {
            unregisterReceiver(timeTickReceive);
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
