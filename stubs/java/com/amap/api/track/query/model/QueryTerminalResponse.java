/*
 * Stand-in for the AMap track SDK's QueryTerminalResponse: only named by OnTrackListener; the app makes no call
 * that answers with one.
 */
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {

    public QueryTerminalResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
