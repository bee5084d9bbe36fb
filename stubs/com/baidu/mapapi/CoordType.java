/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType. The real SDK's AARs need Android
 * native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps only
 * what the app calls.
 */
package com.baidu.mapapi;

/**
 * The coordinate system the map's API takes and returns.
 */
public enum CoordType {
    BD09LL
}
