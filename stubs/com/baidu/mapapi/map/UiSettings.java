// Plain stand-in for the Baidu map SDK (not on Maven Central): the map's gesture switches.
package com.baidu.mapapi.map;

/**
 * Which gestures the map follows.
 */
public class UiSettings {
    boolean overlooking = true;
    boolean rotate = true;

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }
}
