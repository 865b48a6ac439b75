/*
 * Turns one DrivePath search result into map overlays and keeps every Polyline and Marker it adds,
 * so that removeFromMap removes exactly those. Route points are converted from LatLonPoint to
 * LatLng, with null staying null. addToMap and zoomToSpan both work from the ordered list that
 * getPathPoints builds. Visibility settings take effect only when set before addToMap, and calling
 * addToMap twice puts a second tracked copy on the map.
 */
package com.cloud.sale.activity.jiankong;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.cloud.sale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one planned driving path on the map: the line through every step's points, start and end
 * markers, optional markers at each step and at the pass-through points. removeFromMap takes off
 * what addToMap put on.
 */
public class DrivingRouteOverlay {
    private AMap map;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    /**
     * Read only in addToMap; it decides whether the step markers and the pass-through markers are
     * drawn.
     */
    private boolean nodeIconVisible = true;
    /**
     * Traffic colours need the steps' traffic data, which the route search here does not give; the
     * path is then drawn in the one route colour either way.
     */
    private boolean isColorfulline = true;

    private List<Polyline> polylines = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();

    /**
     * A null start or end gets no marker and is left out of the path.
     */
    public DrivingRouteOverlay(Context context, AMap map, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.map = map;
        this.drivePath = drivePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    public void addToMap() {
        List<LatLng> points = getPathPoints();
        // A line needs at least two points; with fewer, only the markers are drawn.
        if (points.size() > 1) {
            // The line is drawn 18 wide, in the single route colour.
            polylines.add(map.addPolyline(new PolylineOptions().width(18).color(Color.parseColor("#537EDC")).addAll(points)));
        }
        if (startPoint != null) {
            markers.add(map.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.guiji_qi))));
        }
        if (endPoint != null) {
            markers.add(map.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.guiji_end))));
        }
        // Each step's marker sits at the first point of that step; steps with no points get none.
        if (nodeIconVisible && drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    markers.add(map.addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.guiji_qian))));
                }
            }
        }
        // Pass-through markers use the same icon as the step markers.
        if (nodeIconVisible && throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(map.addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.guiji_qian))));
            }
        }
    }

    public void removeFromMap() {
        // Both lists are cleared afterwards, so a second call does nothing and addToMap can draw
        // afresh.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Moves the camera so the whole path, start and end included, fits with 100 px to spare.
     */
    public void zoomToSpan() {
        List<LatLng> points = getPathPoints();
        // With no start, end or step point there are no bounds to fit.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // moveCamera jumps to the view without animating.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * The start, every step's points in order, then the end.
     */
    private List<LatLng> getPathPoints() {
        // With start S, steps [a,b] and [c], and end E, the list is S, a, b, c, E; points are
        // added as given, so a point repeated across steps stays repeated.
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                // A step with a null polyline is skipped; an empty one adds nothing.
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
