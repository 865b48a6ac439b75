/*
 * Stand-in for JPush's JPushInterface. There is no push server: init gives the app a
 * registration id made on the device and broadcasts it as JPush does; debug mode, alias and badge
 * calls record their values in the static fields below. A push is sent by hand as the broadcast
 * JPush sends: an intent with one of the ACTION_* actions, the app's package and the EXTRA_*
 * extras, e.g.
 * {@code context.sendBroadcast(new Intent(ACTION_NOTIFICATION_OPENED).setPackage(pkg).putExtra(EXTRA_EXTRA, json))}.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Whether init ran. */
    public static boolean initialized;
    public static boolean debugMode;
    /** Empty until init. */
    public static String registrationId = "";
    public static String alias;
    public static int aliasSequence;
    public static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (!initialized) {
            initialized = true;
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String aliasValue) {
        aliasSequence = sequence;
        alias = aliasValue;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
