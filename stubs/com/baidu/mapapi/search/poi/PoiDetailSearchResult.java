/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls: the type of an OnGetPoiSearchResultListener callback. The stand-in
 * PoiSearch runs no detail or indoor searches, so it never delivers one.
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
