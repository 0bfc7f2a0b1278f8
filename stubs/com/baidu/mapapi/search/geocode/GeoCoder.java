// Plain stand-in for the Baidu map search SDK (not on Maven Central): geocoding against a table of known places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Geocodes an address to the known place it names last (city, then district, town or street: the
 * innermost one); the known places are in places.properties beside this class. An address with no
 * known place is not found. Results come on the main thread, as from the SDK.
 */
public class GeoCoder {

    private static final Properties PLACES = new Properties();

    static {
        try (InputStream in = GeoCoder.class.getResourceAsStream("places.properties")) {
            PLACES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read places.properties", e);
        }
    }

    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final String address = option.city + option.address;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult(locate(address), address));
                }
            }
        });
        return true;
    }

    private static LatLng locate(String address) {
        String best = null;
        int bestEnd = -1;
        for (String name : PLACES.stringPropertyNames()) {
            int at = address.lastIndexOf(name);
            if (at >= 0 && at + name.length() > bestEnd) {
                best = name;
                bestEnd = at + name.length();
            }
        }
        if (best == null) {
            return null;
        }
        String[] point = PLACES.getProperty(best).split(",");
        return new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
    }

    public void destroy() {
        listener = null;
    }
}
