/*
 * Stand-in for the old support library's ContextCompat, which AndPermission 1.x calls and which no
 * registry serves (Maven Central has support-v4 only up to r7): hands on to AndroidX.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
