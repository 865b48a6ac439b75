package com.cloud.sale.api;

import com.belnovo.baselib.http.HttpConstant;

/**
 * Thrown by HttpResultFunc for a result code other than 1. The message is the backend's message,
 * then HttpConstant.SPILT_STR and the code, so the subscribers toast only the part before the
 * separator.
 */
public class ApiException extends RuntimeException {

    private final HttpResult httpResult;

    public ApiException(HttpResult httpResult) {
        super((httpResult.getMessage() == null ? "" : httpResult.getMessage())
                + HttpConstant.SPILT_STR + httpResult.getResultCode());
        this.httpResult = httpResult;
    }

    public int getResultCode() {
        return httpResult.getResultCode();
    }

    public HttpResult getHttpResult() {
        return httpResult;
    }
}
