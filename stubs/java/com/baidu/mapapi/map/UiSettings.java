/*
 * Stand-in for the Baidu map SDK's UiSettings: there are no controls to draw.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }
}
