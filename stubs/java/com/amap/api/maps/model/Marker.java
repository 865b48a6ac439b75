/*
 * Stand-in for the AMap SDK's Marker: a marker kept on a map until it is removed or the map is
 * cleared.
 */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private boolean removed;

    /**
     * owner is the map's list of live markers; remove() takes this marker out of it.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        owner.remove(this);
    }
}
