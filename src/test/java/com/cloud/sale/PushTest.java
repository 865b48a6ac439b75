/*
 * Checks the push path. Logging in resets the JPush badge to 0. A broadcast for an opened
 * notification of type 3 starts MainActivity, and that MainActivity then opens the audit-demand
 * web page. A MainActivity started later opens no such page. The once rule is checked by draining
 * every intent the later activity started.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** J31: the main screen clears the badge; a push notification clicked opens the screen the message names, once. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void clickedPushOpensTheScreenItNamesOnce() {
        // The badge is nonzero before login, so reading 0 afterwards shows the main screen reset
        // it.
        JPushInterface.badgeNumber = 3;
        AppSession.login("13800000001");
        assertEquals(0, JPushInterface.badgeNumber);
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers. EXTRA_EXTRA carries the JSON whose
        // type names the target.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":3}"));
        AppSession.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // The intent the receiver started is run through a fresh MainActivity, and that activity
        // is what starts WebViewActivity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        AppSession.idle();
        WebViewActivity page = AppSession.next(again, WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("app_boss/web_boss/manage/audit-demand/audit-demand-index.html?key="));

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppSession.idle();
        // Every intent is drained, and none may target WebViewActivity. Intents with no component
        // compare as null.
        for (Intent i; (i = shadowOf(later).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebViewActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }
    }
}
