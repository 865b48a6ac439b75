/*
 * Stand-in for the AMap track SDK's AddTrackResponse: only named by OnTrackListener; the app makes no call
 * that answers with one.
 */
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {

    public AddTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
