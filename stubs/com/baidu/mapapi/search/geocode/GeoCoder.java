// Plain stand-in for the Baidu map search SDK (not on Maven Central): geocoding against a table of known places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Geocodes an address to the known place whose name the address contains (the longest such name);
 * places are the names the app adds (e.g. its departments' districts and addresses). An address
 * with no known place is not found. Results come on the main thread, as from the SDK.
 */
public class GeoCoder {

    private static final Map<String, LatLng> PLACES = new LinkedHashMap<>();

    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Makes a place known: an address containing its name lies at this point. */
    public static synchronized void addPlace(String name, LatLng location) {
        if (name != null && !name.isEmpty() && location != null) {
            PLACES.put(name, location);
        }
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final String address = option.city + option.address;
        final GeoCodeOption asked = option;
        // Looked up when the answer is delivered, as the SDK answers later: places the caller adds
        // right after asking (its departments) are known by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult(locate(asked.address, asked.city), address));
                }
            }
        });
        return true;
    }

    private static synchronized LatLng locate(String address, String city) {
        String best = null;
        for (String name : PLACES.keySet()) {
            if ((address.contains(name) || city.contains(name)) && (best == null || name.length() > best.length())) {
                best = name;
            }
        }
        return best == null ? null : PLACES.get(best);
    }

    public void destroy() {
        listener = null;
    }
}
