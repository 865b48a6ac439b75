/*
 * Touch area for a hold-to-talk button that turns a press gesture into RecordButtonListener calls.
 * Pressing starts voice input, and moving reports whether the finger has left the bounds. Lifting
 * either stops for a result or cancels, depending on where the finger was last seen. The first
 * child is dimmed while pressed, so the layout needs at least one child.
 */
package com.cloud.sale.view.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RecordButtonLayout extends LinearLayout {

    RecordButtonListener recordButtonListener;

    public RecordButtonLayout(Context context) {
        super(context);
    }

    public RecordButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordButtonListener(RecordButtonListener recordButtonListener) {
        this.recordButtonListener = recordButtonListener;
    }

    /**
     * Updated on every move and reset on each press, so only the last position before lifting
     * decides the outcome.
     */
    private boolean isMoveOut;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoveOut = false;
                if (recordButtonListener != null) {
                    recordButtonListener.startVoice();
                }
                getChildAt(0).setAlpha(0.8f);
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to this view: with a width of 200, x = -3 or x = 205
                // counts as outside.
                if (event.getY() < 0 || event.getY() > getHeight() || event.getX() < 0 || event.getX() > getWidth()) {
                    isMoveOut = true;
                } else {
                    isMoveOut = false;
                }

                if (recordButtonListener != null) {
                    recordButtonListener.moveOut(isMoveOut);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isMoveOut) {
                    if (recordButtonListener != null) {
                        recordButtonListener.cancelVoice();
                    }
                } else {
                    if (recordButtonListener != null) {
                        recordButtonListener.stopVoiceForResult();
                    }
                }
                getChildAt(0).setAlpha(1f);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the system always cancels, whatever isMoveOut holds.
                if (recordButtonListener != null) {
                    recordButtonListener.cancelVoice();
                }
                getChildAt(0).setAlpha(1f);
                break;

        }
        // Consuming every event keeps the gesture's later move and up events coming to this view.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything keeps touches away from the children, so the whole area acts as
        // one button.
        return true;
    }

    public interface RecordButtonListener {

        public void moveOut(boolean isMoveOut);

        public void startVoice();

        public void stopVoiceForResult();

        public void cancelVoice();
    }
}
