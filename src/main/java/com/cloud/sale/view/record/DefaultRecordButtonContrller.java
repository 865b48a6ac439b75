/*
 * Drives press-and-hold dictation: it receives gesture callbacks from RecordButtonLayout, shows a
 * centered recording overlay over the activity content, and runs a speech recognizer whose
 * callbacks it also handles. A press calls startVoice, which attaches the overlay and starts
 * listening. A release calls stopVoiceForResult, and the overlay is removed later when onResult or
 * onError arrives. cancelVoice removes the overlay at once. Recognized text is broadcast on the
 * default EventBus as a VoiceDictationSuccessEvent tied to the activity.
 */
package com.cloud.sale.view.record;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cloud.sale.R;
import com.cloud.sale.event.VoiceDictationSuccessEvent;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DefaultRecordButtonContrller implements RecordButtonLayout.RecordButtonListener, RecognizerListener, InitListener {
    public final static String TAG = DefaultRecordButtonContrller.class.getSimpleName();
    Activity activity;

    private FrameLayout.LayoutParams params;
    View view;

    private SpeechRecognizer mIat;// 语音听写对象

    public DefaultRecordButtonContrller(Activity activity) {
        this.activity = activity;
        // The overlay is inflated once and re-added on each press; its cancel area turns red while
        // the finger is outside the button.
        view = LayoutInflater.from(activity).inflate(R.layout.view_record_window, null);

        // The overlay is a 160dp square, converted to pixels for this screen and centered in the
        // content frame.
        params = new FrameLayout.LayoutParams(ScreenUtil.dip2px(activity, 160), ScreenUtil.dip2px(activity, 160));
        params.gravity = Gravity.CENTER;

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(activity, this);
    }

    @Override
    public void moveOut(boolean isMoveOut) {
        view.findViewById(R.id.cancel).setBackgroundResource(isMoveOut ? R.color.red_pressed : R.color.transparent);
    }

    @Override
    public void startVoice() {
        view.findViewById(R.id.cancel).setBackgroundResource(R.color.transparent);

        // A view can have only one parent, so the overlay is added only when it is not still
        // attached from an earlier press.
        if (view.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(view, params);
        }

        // If no recognizer was returned at creation, nothing can listen, so the overlay is taken
        // down again.
        if (mIat == null) {
            ToastUtils.showErrorToast("识别失败");

            if (view.getParent() != null) {
                ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
            }
            return;
        }

        int ret = mIat.startListening(this);
        // A non-zero return code means listening did not start.
        if (ret != 0) {
            ToastUtils.showErrorToast("识别失败");

            if (view.getParent() != null) {
                ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
            }
        }
    }

    @Override
    public void stopVoiceForResult() {
        if (mIat != null) {
            // Stops recording but leaves the overlay up; the result or error callback removes it.
            mIat.stopListening();
        }
    }

    @Override
    public void cancelVoice() {
        if (view.getParent() != null) {
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
        }

        if (mIat != null) {
            mIat.cancel();
        }

    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
        LogUtil.info(TAG, "onVolumeChanged:" + i);
    }

    @Override
    public void onBeginOfSpeech() {
        LogUtil.info(TAG, "onBeginOfSpeech");
    }

    @Override
    public void onEndOfSpeech() {
        LogUtil.info(TAG, "onEndOfSpeech");
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        LogUtil.info(TAG, "onResult" + recognizerResult.getResultString() + ",isLast=" + isLast);
        // Each result callback, partial or last, posts its own event; the first one also removes
        // the overlay.
        String text = JsonParser.parseIatResult(recognizerResult.getResultString());
        EventBus.getDefault().post(new VoiceDictationSuccessEvent(activity, text));
        LogUtil.info(TAG, "onResult" + text);
        if (view.getParent() != null) {
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        LogUtil.info(TAG, "onError" + speechError.toString());
        ToastUtils.showErrorToast("识别失败");

        if (view.getParent() != null) {
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
        LogUtil.info(TAG, "onEvent");
    }

    @Override
    public void onInit(int code) {
        LogUtil.info(TAG, "onInit" + code);
    }
}
