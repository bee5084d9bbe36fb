/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls.
 */
package com.baidu.mapapi.map;

/**
 * What BaiduMap.addOverlay takes; MarkerOptions is the one kind the app adds.
 */
public abstract class OverlayOptions {
}
