/*
 * Receives WeChat callbacks entirely through Umeng's WXCallbackActivity, adding no behavior.
 */
package com.cloud.sale.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
