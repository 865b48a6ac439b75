package com.belnovo.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点击切换状态并通知监听；setOn 只改状态，不通知监听。不可用（setEnabled(false)）时点击无效。
 */
public class ShSwitchView extends View {

    private boolean on = false;
    private OnSwitchStateChangeListener onSwitchStateChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShSwitchView(Context context) {
        super(context);
        init();
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                on = !on;
                invalidate();
                if (onSwitchStateChangeListener != null) {
                    onSwitchStateChangeListener.onSwitchStateChange(on);
                }
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.onSwitchStateChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        // 轨道：开为绿色，关为灰色；不可用时半透明
        paint.setColor(on ? Color.rgb(76, 217, 100) : Color.rgb(220, 220, 220));
        paint.setAlpha(isEnabled() ? 255 : 128);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // 滑块：开在右，关在左
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        float cx = on ? w - r : r;
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
