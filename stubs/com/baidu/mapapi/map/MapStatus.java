/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus. The real SDK's AARs need Android
 * native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps only
 * what the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The map's camera: centre, zoom level and rotation in degrees. In a status from a Builder an
 * unset field is null (target) or NaN (zoom, rotate), and the map keeps its own value for it.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float rotate;

    MapStatus(LatLng target, float zoom, float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
    }

    boolean sameAs(MapStatus other) {
        return target.latitude == other.target.latitude && target.longitude == other.target.longitude
                && zoom == other.zoom && rotate == other.rotate;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float rotate = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate);
        }
    }
}
