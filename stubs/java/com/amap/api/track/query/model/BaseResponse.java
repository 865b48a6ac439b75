/*
 * Stand-in for the AMap track SDK's BaseResponse: the outcome of a track-service call.
 */
package com.amap.api.track.query.model;

/**
 * Success is only errorCode 10000; toString names the subclass, code and message.
 */
public class BaseResponse {
    public static final int SUCCESS = 10000;

    private final int errorCode;
    private final String errorMsg;

    public BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[errorCode=" + errorCode + ", errorMsg=" + errorMsg + "]";
    }
}
