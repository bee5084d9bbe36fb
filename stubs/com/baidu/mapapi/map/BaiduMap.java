/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap. The real SDK's AARs need Android
 * native libraries (the map renderer) that cannot load on the JVM (Robolectric), so this plain
 * stand-in keeps only what the app calls: the map type, the status (target, zoom within the min and
 * max zoom, rotate) and the overlays, and it tells the status listener when the status changes.
 */
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private int mapType;
    /**
     * The real SDK opens on Beijing at zoom 12 until the app moves it.
     */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0f);
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        setMapType(MAP_TYPE_NORMAL);
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The view's plain background tells the two types apart: light for normal, dark for satellite.
     */
    public void setMapType(int type) {
        mapType = type;
        mapView.setBackgroundColor(type == MAP_TYPE_SATELLITE ? Color.rgb(0x3B, 0x4A, 0x38) : Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /**
     * Applies the update at once (there is no animation). When the status changes the listener
     * hears start, change and finish; the status is already the new one when change and finish
     * run, so the listener may animate again from there.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus start = mapStatus;
        MapStatus next = update.applyTo(start, MIN_ZOOM, MAX_ZOOM);
        if (next.sameAs(start)) {
            return;
        }
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(start);
            listener.onMapStatusChangeStart(start, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        mapStatus = next;
        if (listener != null) {
            listener.onMapStatusChange(next);
            listener.onMapStatusChangeFinish(next);
        }
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * Removes every overlay.
     */
    public void clear() {
        overlays.clear();
    }

    /**
     * Not in the real SDK: the overlays the map holds, in the order they were added (the
     * stand-in draws none of them).
     */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }
}
