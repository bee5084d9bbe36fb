/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. The real SDK's AARs need Android
 * native libraries (the map renderer) that cannot load on the JVM (Robolectric), so this plain
 * stand-in keeps only what the app calls: a FrameLayout that draws a plain background and holds a
 * BaiduMap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Inflated from the layouts. It has no children: no tiles, logo, zoom or scale controls.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No zoom controls are drawn, so there is nothing to show or hide.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * No scale bar is drawn, so there is nothing to show or hide.
     */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
