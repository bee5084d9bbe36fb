/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls.
 */
package com.baidu.mapapi.map;

/**
 * A marker image, kept as its resource id (the stand-in map draws no markers).
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
