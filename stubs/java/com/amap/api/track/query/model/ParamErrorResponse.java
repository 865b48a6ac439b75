/*
 * Stand-in for the AMap track SDK's ParamErrorResponse: only named by OnTrackListener; the app makes no call
 * that answers with one.
 */
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {

    public ParamErrorResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
