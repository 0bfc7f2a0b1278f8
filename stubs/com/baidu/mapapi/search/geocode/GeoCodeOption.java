// Plain stand-in for the Baidu map search SDK (not on Maven Central): what to geocode.
package com.baidu.mapapi.search.geocode;

/**
 * An address to geocode, within a city.
 */
public class GeoCodeOption {
    String city = "";
    String address = "";

    public GeoCodeOption city(String city) {
        this.city = city == null ? "" : city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address == null ? "" : address;
        return this;
    }
}
