package com.cloud.sale.api;

/**
 * Wrapper of every backend answer: resultCode 1 is success, the payload is in result. HttpResultFunc
 * unwraps it.
 */
public class HttpResult<T> {

    private int resultCode;
    private String message;
    private T result;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
