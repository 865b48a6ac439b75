/*
 * Stand-in for iFlytek's SpeechRecognizer, the dictation service: it hears what was fed with
 * SpeechUtility.feedText. startListening begins, stopListening ends the speech and hands the
 * listener the fed text (or SpeechError.ERROR_NO_SPEECH when none was fed), cancel drops it.
 * Callbacks come on the main looper. Like the SDK, createRecognizer gives null before
 * SpeechUtility.createUtility.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /**
     * Returns 0 when listening started.
     */
    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public void stopListening() {
        final RecognizerListener current = listener;
        listener = null;
        if (current == null) {
            return;
        }
        final String text = SpeechUtility.takeFedText();
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.onEndOfSpeech();
                if (text == null) {
                    current.onError(new SpeechError(SpeechError.ERROR_NO_SPEECH, "您好像没有说话哦"));
                } else {
                    current.onResult(RecognizerResult.ofText(text), true);
                }
            }
        });
    }

    public void cancel() {
        listener = null;
    }
}
