// Plain stand-in for the Baidu map SDK (not on Maven Central): a change of the map's view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A new centre of the map.
 */
public class MapStatusUpdate {
    final LatLng center;

    MapStatusUpdate(LatLng center) {
        this.center = center;
    }
}
