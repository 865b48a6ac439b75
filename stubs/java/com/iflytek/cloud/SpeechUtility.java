/*
 * Stand-in for iFlytek's SpeechUtility: the SDK set-up that recognizers need. It also holds what
 * the microphone "hears": a test feeds text with {@link #feedText(String)}, and the next
 * recognition (SpeechRecognizer or RecognizerDialog) hands it to its listener, or an error when
 * nothing was fed.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private static String fedText;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    /**
     * Test hook: the text the next recognition hears.
     */
    public static synchronized void feedText(String text) {
        fedText = text;
    }

    /**
     * Takes the fed text (null when none), so each feed serves one recognition.
     */
    static synchronized String takeFedText() {
        String text = fedText;
        fedText = null;
        return text;
    }
}
