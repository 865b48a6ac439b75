/*
 * Stand-in for Umeng's WXCallbackActivity, the screen WeChat opens to hand back a share or
 * sign-in answer. No WeChat answers here, so it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
