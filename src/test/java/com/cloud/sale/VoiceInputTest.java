/*
 * Exercises voice search on the customer manager. Two customers are seeded and voice mode is
 * switched on to show the record button. A press with text fed to SpeechUtility fills the search
 * and filters the list, and a press with nothing fed shows a failure toast. A press dragged off
 * the button is cancelled without spoiling the next one.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** J32: hold the record button in the customer search, speak, and the search runs on the words heard. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {

    /** Presses and releases the record button. */
    private static void holdAndRelease(View speak) {
        // A down and an up at the same point, 500 ms apart and inside the button, make one
        // completed press; idle lets the recognition result arrive.
        long t = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        AppSession.idle();
    }

    @Test
    public void spokenNameFillsTheSearchAndFindsTheCustomer() {
        for (String name : new String[]{"张三超市", "李四便利店"}) {
            JsonObject merchant = new JsonObject();
            merchant.addProperty("name", name);
            AppSession.backend.put("Merchant", merchant);
        }
        MainActivity main = AppSession.login("13800000002");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        WebPageTest.click(main.getWindow().getDecorView(), "客户管理");
        CustomerManagerActivity customers = AppSession.next(main, CustomerManagerActivity.class);
        shadowOf(customers.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View speak = customers.findViewById(R.id.speak);
        // The record button stays hidden until voice_recognize switches voice mode on.
        assertEquals(View.GONE, speak.getVisibility());
        customers.findViewById(R.id.voice_recognize).performClick();
        AppSession.idle();
        assertEquals(View.VISIBLE, speak.getVisibility());

        SpeechUtility.feedText("张三");
        holdAndRelease(speak);
        assertEquals("张三", ((EditText) customers.findViewById(R.id.customer_name_editText)).getText().toString());
        // Only 张三超市 contains 张三, so the filtered list holds one of the two customers.
        assertEquals(1, customers.adapter.getItemCount());

        // Nothing was fed this time, so recognition yields no text and the screen toasts 识别失败.
        holdAndRelease(speak);
        assertEquals("识别失败", AppSession.toast(customers));

        long t = SystemClock.uptimeMillis(); // dragged off the button and let go: cancelled
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The move to y −100 leaves the button's bounds, so the release counts as cancelled; the
        // 李四 fed afterwards must still reach the next press.
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 5, -100, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, -100, 0));
        AppSession.idle();
        SpeechUtility.feedText("李四");
        holdAndRelease(speak);
        assertEquals("李四", ((EditText) customers.findViewById(R.id.customer_name_editText)).getText().toString());
    }
}
