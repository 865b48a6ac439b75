/*
 * Stand-in for the AMap track SDK's HistoryTrackRequest: a terminal's points between two times
 * (milliseconds), one page of them. Correction, gap and drive-mode settings are taken but not
 * applied.
 */
package com.amap.api.track.query.model;

public class HistoryTrackRequest {
    private final long terminalId;
    private final long startTime;
    private final long endTime;
    private final int pageIndex;
    private final int pageSize;

    public HistoryTrackRequest(long serviceId, long terminalId, long startTime, long endTime, int recoup, int gap,
                               int driveMode, int denoise, int pageIndex, int pageSize, String trackName) {
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Pages count from 1.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
