/*
 * Stand-in for JPush's JCommonService, the service an app extends so the push connection runs in
 * its process. There is no push server here, so it does nothing and binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
