/*
 * Draws one driving route as three overlays on a Baidu map: a start marker, an end marker and a
 * distance label midway between them. The overlays are kept in a list so they can be removed
 * together. setData must come before addToMap or zoomToSpan do anything. addToMap clears the
 * earlier overlays first, so calling it again does not stack copies. The same list decides which
 * marker taps this listener claims.
 */
package com.quavotia.galaxy.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.quavotia.galaxy.yimimobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route drawn on a map: its start and end markers and its length at the middle.
 */
public class RouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine route;

    public RouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    public void addToMap() {
        removeFromMap();
        if (route == null) {
            return;
        }
        overlays.add(map.addOverlay(new MarkerOptions().position(route.getStarting())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_address)).title("起点")));
        overlays.add(map.addOverlay(new MarkerOptions().position(route.getTerminal())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)).title("终点")));
        // The distance is divided by 1000 and shown with one decimal, so 12345 gives "12.3km".
        overlays.add(map.addOverlay(new TextOptions().position(middle())
                .text(String.format("%.1fkm", route.getDistance() / 1000.0))));
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Centres the map on the route. */
    public void zoomToSpan() {
        if (route != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(middle()));
        }
    }

    private LatLng middle() {
        // Averaging latitude and longitude separately gives the midpoint of the straight line
        // between start and end, not a point on the road.
        return new LatLng((route.getStarting().latitude + route.getTerminal().latitude) / 2,
                (route.getStarting().longitude + route.getTerminal().longitude) / 2);
    }

    /** Taps on the route's own markers are taken; others are not. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
