/*
 * Callback interface that reports one int result code, 1 for success and 2 for failure.
 */
package com.cloud.sale.util;

public interface YXBCallBack {
    int CODE_SUCCESS = 1;
    int CODE_FAIL = 2;

    void callback(int code);
}
