/*
 * Stand-in for the AMap SDK's CameraUpdate: a change of the camera, applied by
 * AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /**
     * The camera after this update, for a view of the given size.
     */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
