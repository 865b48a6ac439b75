/*
 * Stand-in for the AMap search SDK's DrivePath: one driving route, as its steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;
    private final float tolls;

    public DrivePath(List<DriveStep> steps, float tolls) {
        this.steps = steps;
        this.tolls = tolls;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /**
     * Yuan.
     */
    public float getTolls() {
        return tolls;
    }
}
