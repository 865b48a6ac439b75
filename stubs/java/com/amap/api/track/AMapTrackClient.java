/*
 * Stand-in for the AMap track SDK's AMapTrackClient and AMap's track server. While gathering, each
 * fix of the device (the position set with AMapLocationClient.setTestLocation) is recorded as a
 * point of the started terminal; the points are kept for the whole process, like the server
 * keeps them. Latest-point and history queries answer from the recorded points, with an error for
 * a terminal that has none. All answers reach their listener on the main looper.
 */
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.BaseResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    public static final int START_TRACK_SUCCESS = 2005;
    public static final int START_GATHER_SUCCESS = 2010;
    public static final int START_GATHER_NOT_TRACKING = 2012;
    public static final int STOP_GATHER_SUCCESS = 2013;
    public static final int STOP_TRACK_SUCCESS = 2014;
    public static final int NO_POINTS = 20009;

    private static final Map<Long, List<Point>> RECORDED = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrackParam trackParam;
    private AMapLocationClient gatherClient;

    public AMapTrackClient(Context context) {
        this.context = context;
    }

    /**
     * Test hook: records a point of a terminal as if it had been uploaded at timeMillis.
     */
    public static void recordPoint(long terminalId, double lat, double lng, long timeMillis) {
        synchronized (RECORDED) {
            List<Point> points = RECORDED.get(terminalId);
            if (points == null) {
                points = new ArrayList<>();
                RECORDED.put(terminalId, points);
            }
            points.add(new Point(lat, lng, timeMillis));
        }
    }

    /**
     * Test hook: the points recorded for a terminal, oldest first.
     */
    public static List<Point> getRecordedPoints(long terminalId) {
        synchronized (RECORDED) {
            List<Point> points = RECORDED.get(terminalId);
            List<Point> copy = points == null ? new ArrayList<Point>() : new ArrayList<>(points);
            Collections.sort(copy, BY_TIME);
            return copy;
        }
    }

    /**
     * Taken but not applied: every fix of the device is recorded.
     */
    public void setLocationMode(int locationMode) {
    }

    /**
     * Taken but not applied: every fix of the device is recorded as it comes.
     */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    /**
     * Reports success at once, without binding any service or checking the service and terminal
     * ids in trackParam; the SDK starts its background track service first and can answer with an
     * error status.
     */
    public void startTrack(TrackParam trackParam, final OnTrackLifecycleListener listener) {
        this.trackParam = trackParam;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartTrackCallback(START_TRACK_SUCCESS, "track service started");
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        if (trackParam == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartGatherCallback(START_GATHER_NOT_TRACKING, "track service not started");
                }
            });
            return;
        }
        if (gatherClient == null) {
            final long terminalId = trackParam.getTerminalId();
            gatherClient = new AMapLocationClient(context);
            gatherClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == 0) {
                        recordPoint(terminalId, location.getLatitude(), location.getLongitude(), location.getTime());
                    }
                }
            });
            gatherClient.startLocation();
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(START_GATHER_SUCCESS, "gathering started");
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        if (gatherClient != null) {
            gatherClient.onDestroy();
            gatherClient = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopGatherCallback(STOP_GATHER_SUCCESS, "gathering stopped");
            }
        });
    }

    /**
     * The trackParam passed here is ignored: the one stored by startTrack is cleared, and
     * gathering is stopped as well if it is still running.
     */
    public void stopTrack(TrackParam trackParam, final OnTrackLifecycleListener listener) {
        if (gatherClient != null) {
            gatherClient.onDestroy();
            gatherClient = null;
        }
        this.trackParam = null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopTrackCallback(STOP_TRACK_SUCCESS, "track service stopped");
            }
        });
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        List<Point> points = getRecordedPoints(request.getTerminalId());
        final LatestPointResponse response = points.isEmpty()
                ? new LatestPointResponse(NO_POINTS, "no point recorded for terminal " + request.getTerminalId(), null)
                : new LatestPointResponse(BaseResponse.SUCCESS, "OK", new LatestPoint(points.get(points.size() - 1)));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLatestPointCallback(response);
            }
        });
    }

    /**
     * Points of the terminal with start <= time <= end, oldest first; count and distance cover the
     * whole range, the points only the requested page.
     */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        List<Point> all = getRecordedPoints(request.getTerminalId());
        final HistoryTrackResponse response;
        if (all.isEmpty()) {
            response = new HistoryTrackResponse(NO_POINTS, "no point recorded for terminal " + request.getTerminalId(),
                    new HistoryTrack(0, 0, new ArrayList<Point>()));
        } else {
            List<Point> inRange = new ArrayList<>();
            for (Point point : all) {
                if (point.getTime() >= request.getStartTime() && point.getTime() <= request.getEndTime()) {
                    inRange.add(point);
                }
            }
            double distance = 0;
            for (int i = 1; i < inRange.size(); i++) {
                distance += AMapUtils.calculateLineDistance(new LatLng(inRange.get(i - 1).getLat(), inRange.get(i - 1).getLng()),
                        new LatLng(inRange.get(i).getLat(), inRange.get(i).getLng()));
            }
            int from = Math.min(inRange.size(), Math.max(0, request.getPageIndex() - 1) * request.getPageSize());
            int to = Math.min(inRange.size(), from + request.getPageSize());
            response = new HistoryTrackResponse(BaseResponse.SUCCESS, "OK",
                    new HistoryTrack(inRange.size(), distance, new ArrayList<>(inRange.subList(from, to))));
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private static final Comparator<Point> BY_TIME = new Comparator<Point>() {
        @Override
        public int compare(Point a, Point b) {
            return Long.compare(a.getTime(), b.getTime());
        }
    };
}
