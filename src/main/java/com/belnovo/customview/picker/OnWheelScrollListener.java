package com.belnovo.customview.picker;

/**
 * @desc :Wheel scroll滚动事件
 */
public interface OnWheelScrollListener {
    /**
     * 开始滚动时处理加入消息队列的其他任务
     *
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 结束滚动后处理消息队列里面的任务
     *
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
