/*
 * Stand-in for the AMap track SDK's QueryTrackResponse: only named by OnTrackListener; the app makes no call
 * that answers with one.
 */
package com.amap.api.track.query.model;

public class QueryTrackResponse extends BaseResponse {

    public QueryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
