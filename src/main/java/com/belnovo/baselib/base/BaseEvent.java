package com.belnovo.baselib.base;

/**
 * EventBus 事件基类，所有事件都继承它；页面的 onEvent(BaseEvent) 能收到每一个事件
 */
public class BaseEvent {

    public BaseEvent() {
    }
}
