/*
 * Generic asynchronous callback: success receives the result value, fail carries nothing.
 */
package com.belnovo.baselib.action;

/**
 * 异步操作结果回调：成功时带回结果，失败时只通知失败
 */
public interface ActionCallBack<T> {

    void success(T t);

    void fail();
}
