/*
 * Builds the persistent notification for trace upload. On Android 8.0 and later it first creates a
 * high-importance channel and then binds the builder to the same channel id. Tapping the
 * notification opens MainActivity, and FLAG_ONGOING_EVENT keeps the user from swiping it away.
 */
package com.cloud.sale.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.cloud.sale.MainActivity;
import com.cloud.sale.R;

public class NotificationManager {
    public static Notification showNotificationByTrace(Context app) {
        Notification notification;
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 之后 需要建立 通知分类渠道

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id here must match the setChannelId call below; otherwise the notification has
            // no channel on Android 8.0 and later.
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "upload_track", android.app.NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Notification.Builder localBuilder = new Notification.Builder(app);

        // 点击通知后打开主界面
        Intent localIntent = new Intent(app, MainActivity.class);
        Bitmap largeIcon = BitmapFactory.decodeResource(app.getResources(),
                R.mipmap.tupian_denglulog);
        // Request code 0 and flags 0 mean later calls reuse the same PendingIntent for
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, localIntent, 0);
        localBuilder.setContentIntent(pendingIntent).setLargeIcon(largeIcon)
                .setContentTitle("货郎日记定位")
                .setSmallIcon(R.mipmap.tupian_denglulog).setContentText("服务正在运行...")
                .setAutoCancel(false).setWhen(System.currentTimeMillis());
//Android8.0 设置渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localBuilder.setChannelId("my_channel_01");
        }

        notification = localBuilder.build();
// 设为常驻通知
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        return notification;
    }
}
