package com.belnovo.choosetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器（日期选择框的年、月、日、时、分列）。选中项在中间放大显示，上下各显示两项，
 * 手指上下拖动切换选中项，松手后对齐到最近的一项并通过 onSelectListener 回调选中的文字。
 */
public class PickerView extends View {

    /**
     * 中间选中项上下各显示的项数
     */
    private static final int SIDE_COUNT = 2;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private onSelectListener mSelectListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * 手指拖动的距离（像素），拖过一项的高度就切换一项
     */
    private float mMoveLen = 0;
    private float mLastDownY;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mMaxTextSize = 20 * density;
        mMinTextSize = 14 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置数据和选中项；selected 越界（如 indexOf 没找到得到 -1）时选中第一项
     */
    public void setData(List<String> datas, int selected) {
        mDataList = datas == null ? new ArrayList<String>() : datas;
        if (selected < 0 || selected >= mDataList.size()) {
            selected = 0;
        }
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (SIDE_COUNT * 2 + 1f) : mMaxTextSize * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mMaxTextSize * 1.6f * (SIDE_COUNT * 2 + 1)), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -SIDE_COUNT; i <= SIDE_COUNT; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mMoveLen;
            // 离中间越远字越小越淡
            float scale = Math.max(0f, 1 - Math.abs(y - centerY) / (itemHeight * (SIDE_COUNT + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.bottom + fm.top) / 2;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float itemHeight = itemHeight();
                // 向下拖动显示前一项，向上拖动显示后一项，到头后不再移动
                while (mMoveLen > itemHeight / 2) {
                    if (mCurrentSelected == 0) {
                        mMoveLen = Math.min(mMoveLen, itemHeight / 2);
                        break;
                    }
                    mCurrentSelected--;
                    mMoveLen -= itemHeight;
                }
                while (mMoveLen < -itemHeight / 2) {
                    if (mCurrentSelected == mDataList.size() - 1) {
                        mMoveLen = Math.max(mMoveLen, -itemHeight / 2);
                        break;
                    }
                    mCurrentSelected++;
                    mMoveLen += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
        }
        return true;
    }

    private void performSelect() {
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
