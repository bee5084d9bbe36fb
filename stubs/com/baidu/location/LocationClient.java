/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls: it hands on to Android's LocationManager, so the position is the
 * device's, and takes the city from Android's Geocoder when there is one.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private static boolean agreePrivacy;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * Every method is overridden: before Android 11 the status and provider methods have no
     * default body.
     */
    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable lastKnownDelivery = new Runnable() {
        @Override
        public void run() {
            Location last = lastKnownLocation();
            if (last != null) {
                deliver(last);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Recorded only; the stand-in locates either way.
     */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Reports the device's last known position (if any) soon after, then each new one from the
     * network provider and, with setOpenGps(true), the GPS provider. Without the location
     * permission Android refuses and nothing is reported.
     */
    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        for (String provider : providers()) {
            try {
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f,
                        androidListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no updates from " + provider + ": " + e.getMessage());
            }
        }
        mainHandler.post(lastKnownDelivery);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        mainHandler.removeCallbacks(lastKnownDelivery);
        locationManager.removeUpdates(androidListener);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        List<String> all = locationManager.getAllProviders();
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (option.openGps && all.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        return providers;
    }

    /**
     * The newest of the providers' last known positions.
     */
    private Location lastKnownLocation() {
        Location newest = null;
        for (String provider : providers()) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no last position from " + provider + ": " + e.getMessage());
            }
        }
        return newest;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        // Below 1000 ms the client reports one position only.
        if (option.scanSpan < 1000) {
            stop();
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.latitude = location.getLatitude();
        bdLocation.longitude = location.getLongitude();
        if (option.isNeedAddress) {
            bdLocation.city = city(location);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    /**
     * The position's city from Android's Geocoder, empty when there is no geocoder or it knows
     * none.
     */
    @SuppressWarnings("deprecation")
    private String city(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "no city: " + e.getMessage());
        }
        return "";
    }
}
