// Plain stand-in for the Baidu map SDK (not on Maven Central): a marker image.
package com.baidu.mapapi.map;

/**
 * The image of a marker (a drawable resource).
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
