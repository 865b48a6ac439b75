/*
 * Stand-in for iFlytek's RecognizerDialog: a dialog that listens once when shown. The speech
 * ends by itself, so the listener gets the text fed with SpeechUtility.feedText (or a
 * SpeechError when none was fed) on the main looper, and the dialog closes.
 */
package com.iflytek.cloud.ui;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog extends Dialog {
    private final SpeechRecognizer recognizer;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (recognizer == null) {
            if (listener != null) {
                listener.onError(new SpeechError(21001, "没有安装语音组件"));
            }
            dismiss();
            return;
        }
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // Closed before the speech ended: the recognition was cancelled.
                if (!isShowing()) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onResult(result, isLast);
                }
            }

            @Override
            public void onError(SpeechError error) {
                if (!isShowing()) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        recognizer.stopListening();
    }

}
