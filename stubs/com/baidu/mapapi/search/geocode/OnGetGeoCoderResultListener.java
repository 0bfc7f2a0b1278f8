// Plain stand-in for the Baidu map search SDK (not on Maven Central): receiver of geocoding results.
package com.baidu.mapapi.search.geocode;

/**
 * Receives the results of a GeoCoder.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
