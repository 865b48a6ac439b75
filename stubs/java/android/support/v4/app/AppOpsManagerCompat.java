/*
 * Stand-in for the old support library's AppOpsManagerCompat, which AndPermission 1.x calls and
 * which no registry serves (Maven Central has support-v4 only up to r7): hands on to AndroidX.
 */
package android.support.v4.app;

import android.content.Context;

public class AppOpsManagerCompat {

    public static String permissionToOp(String permission) {
        return androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        return androidx.core.app.AppOpsManagerCompat.noteProxyOp(context, op, proxiedPackageName);
    }
}
