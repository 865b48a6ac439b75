/*
 * Shows any view as a toast by adding it to the activity's content frame and removing it after a
 * delay. makeView builds an instance holding the activity, the view, a duration in seconds and a
 * gravity. show attaches the view and posts a delayed message, which the handler uses to detach
 * the view; cancel detaches it at once. show, cancel and the handler all update the isShowing
 * flag.
 */
package com.belnovo.baselib.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomToast {

    public static final double LENGTH_SHOW = 3.5;// 长时间显示...s
    public static final double SHORT_SHOW = 2.0;// 短时间显示...s

    private boolean isShowing = false;
    private Handler handler;
    private Activity mActivity;
    private View mView;
    private double time;
    private FrameLayout.LayoutParams params;

    private CustomToast(Activity mActivity, View mView, double time, int gravity) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(60,0,60,0);
        params.gravity = gravity;
        this.time = time;

        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Message 1 is the timeout posted by show. The parent check turns removal into a
                // no-op if cancel has already detached the view.
                if (msg.what == 1) {
                    isShowing = false;
                    if (mView.getParent() != null) {
                        ((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                                .removeView(mView);
                    }
                }
            }
        };
    }

    public static CustomToast makeView(Activity mActivity, View mView, double time, int gravity) {
        return new CustomToast(mActivity, mView, time, gravity);
    }

    public void show() {
        ((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(mView, params);
        isShowing = true;
        // time is in seconds, so SHORT_SHOW 2.0 becomes a 2000 ms delay and LENGTH_SHOW 3.5
        // becomes 3500 ms; the cast drops any fraction of a millisecond.
        handler.sendEmptyMessageDelayed(1, (long) (time * 1000));

    }

    public void cancel() {
        isShowing = false;
        if (mView.getParent() != null) {
            ((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                    .removeView(mView);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

}
