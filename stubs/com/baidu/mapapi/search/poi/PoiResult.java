/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiResult. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /**
     * The places of the requested page; empty when none matched.
     */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
