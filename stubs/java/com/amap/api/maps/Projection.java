/*
 * Stand-in for the AMap SDK's Projection: works out the region a map view shows from its camera
 * and its size, on the Web Mercator grid of 256-pixel tiles that zoom levels count.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Tilt and bearing are ignored, so this is always the upright rectangle around the camera
     * target, whereas the SDK's region follows a tilted or turned camera.
     */
    public VisibleRegion getVisibleRegion() {
        double world = worldSize(camera.zoom);
        double cx = x(camera.target.longitude);
        double cy = y(camera.target.latitude);
        double halfW = width / 2.0 / world;
        double halfH = height / 2.0 / world;
        LatLng southwest = new LatLng(lat(Math.min(1, cy + halfH)), lng(cx - halfW));
        LatLng northeast = new LatLng(lat(Math.max(0, cy - halfH)), lng(cx + halfW));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /**
     * The camera that shows the bounds inside a width x height view, keeping padding pixels free
     * on each side.
     */
    static CameraPosition fit(LatLngBounds bounds, int padding, int width, int height) {
        double x1 = x(bounds.southwest.longitude), x2 = x(bounds.northeast.longitude);
        double y1 = y(bounds.northeast.latitude), y2 = y(bounds.southwest.latitude);
        double availW = Math.max(1, width - 2 * padding);
        double availH = Math.max(1, height - 2 * padding);
        double zoom = MAX_ZOOM;
        if (x2 > x1) {
            zoom = Math.min(zoom, log2(availW / (256 * (x2 - x1))));
        }
        if (y2 > y1) {
            zoom = Math.min(zoom, log2(availH / (256 * (y2 - y1))));
        }
        LatLng center = new LatLng(lat((y1 + y2) / 2), lng((x1 + x2) / 2));
        return new CameraPosition(center, clampZoom((float) zoom), 0, 0);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double lng(double x) {
        return x * 360 - 180;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
