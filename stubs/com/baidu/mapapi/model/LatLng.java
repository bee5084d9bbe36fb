/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLng. The real SDK's AARs need Android
 * native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps only
 * what the app calls.
 */
package com.baidu.mapapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point in degrees (BD09LL unless the caller converted it). Parcelable, as PoiInfo carries one
 * in an intent extra.
 */
public class LatLng implements Parcelable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected LatLng(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
