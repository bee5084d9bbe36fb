/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map's status: the set fields of a status, then a zoom step.
 */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    /**
     * The status after this update, with the zoom kept within min and max and the rotation within
     * [0, 360).
     */
    MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
        LatLng target = current.target;
        float zoom = current.zoom;
        float rotate = current.rotate;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = status.zoom;
            }
            if (!Float.isNaN(status.rotate)) {
                rotate = status.rotate;
            }
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom + zoomBy));
        rotate = ((rotate % 360f) + 360f) % 360f;
        return new MapStatus(target, zoom, rotate);
    }
}
