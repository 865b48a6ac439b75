/*
 * Stand-in for iFlytek's SpeechError: why a recognition failed.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** iFlytek's code for "no speech heard". */
    public static final int ERROR_NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getMessage() + ".(错误码:" + errorCode + ")";
    }
}
