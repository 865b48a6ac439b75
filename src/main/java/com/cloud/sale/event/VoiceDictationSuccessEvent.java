/*
 * Pairs a String result with an Activity; the constructor takes the Activity first, then the
 * result.
 */
package com.cloud.sale.event;

import android.app.Activity;

/**
 * 语音识别成功事件
 */
public class VoiceDictationSuccessEvent {

    public String result;
    public Activity activity;

    public VoiceDictationSuccessEvent(Activity activity,String result) {
        this.result = result;
        this.activity = activity;
    }
}
