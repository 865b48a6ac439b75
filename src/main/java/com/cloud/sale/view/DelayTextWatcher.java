package com.cloud.sale.view;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Calls delayAction with the text once typing has paused for DELAY milliseconds, so a search runs
 * once per pause rather than on every keystroke. delayAction runs on the main thread.
 */
public abstract class DelayTextWatcher implements TextWatcher {

    private static final long DELAY = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String text = "";
    private final Runnable action = new Runnable() {
        @Override
        public void run() {
            delayAction(text);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        handler.removeCallbacks(action);
        handler.postDelayed(action, DELAY);
    }

    public abstract void delayAction(String text);
}
