// Plain stand-in for the Baidu map SDK (not on Maven Central): a drawn overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * An overlay on the map at a position, with an optional text.
 */
public class Overlay {
    LatLng position;
    String text;
    BaiduMap map;

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }
}
