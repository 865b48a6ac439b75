/*
 * Callback pair for an API call: typed data on success, or an error code and message on failure.
 */
package com.cloud.sale.window;

public interface ApiResultCallBack<T> {

    void success(T data);

    void fail(int code, String msg);
}
