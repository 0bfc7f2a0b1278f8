// Plain stand-in for the Baidu map search SDK (not on Maven Central): a planned driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * A driving route: its start, end and length in metres.
 */
public class DrivingRouteLine {
    private final LatLng start;
    private final LatLng end;
    private final int distance;

    DrivingRouteLine(LatLng start, LatLng end, int distance) {
        this.start = start;
        this.end = end;
        this.distance = distance;
    }

    public LatLng getStarting() {
        return start;
    }

    public LatLng getTerminal() {
        return end;
    }

    public int getDistance() {
        return distance;
    }
}
