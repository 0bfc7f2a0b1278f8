package com.quavotia.galaxy.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Map coordinates as the basic data stores them ("longitude,latitude").
 */
public class CoordinateUtils {

    /** The point of a "longitude,latitude" text (either order is taken); null when it is not one. */
    public static LatLng toLatLng(String coordinate) {
        if (StringUtils.isEmpty(coordinate)) {
            return null;
        }
        String[] parts = coordinate.split("[,，]");
        if (parts.length != 2) {
            return null;
        }
        try {
            double first = Double.parseDouble(parts[0].trim());
            double second = Double.parseDouble(parts[1].trim());
            // A longitude of China is above 73, a latitude below 54.
            return first > 90 ? new LatLng(second, first) : new LatLng(first, second);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
