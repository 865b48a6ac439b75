/*
 * Stand-in for the AMap track SDK's LatestPointRequest: the last point of a terminal. The track
 * id, activity flag and correction are taken but not applied.
 */
package com.amap.api.track.query.model;

public class LatestPointRequest {
    private final long terminalId;

    public LatestPointRequest(long serviceId, long terminalId, long trackId, int accuracy, String correction) {
        this.terminalId = terminalId;
    }

    public long getTerminalId() {
        return terminalId;
    }
}
