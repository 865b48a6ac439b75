/*
 * Stand-in for the AMap track SDK's AddTerminalResponse: only named by OnTrackListener; the app makes no call
 * that answers with one.
 */
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {

    public AddTerminalResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
