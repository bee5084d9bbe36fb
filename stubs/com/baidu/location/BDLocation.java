/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls.
 */
package com.baidu.location;

/**
 * A position of the device as Android's LocationManager reported it (the coordinates are not
 * converted), with its city when an address was asked for and Android's Geocoder knew it.
 */
public class BDLocation {

    double latitude;
    double longitude;
    String city = "";

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The city, e.g. "北京市"; empty when unknown.
     */
    public String getCity() {
        return city;
    }
}
