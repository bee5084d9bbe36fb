package com.dravetix.beidou.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravetix.beidou.activity.MainActivity
import com.dravetix.beidou.bean.GnssType
import com.dravetix.beidou.bean.SatelliteInfo

/**
 * 定位和卫星状态：one shared instance over Android's LocationManager. It starts when MainActivity
 * resumes with the location permission (asking for it once otherwise) and hands the satellites and
 * the location to the registered listeners on the main thread.
 */
class LocationUtil private constructor() {

    companion object {
        private const val REQUEST_CODE_LOCATION = 1001
        private val locationUtil = LocationUtil()

        @JvmStatic
        fun getInstance(): LocationUtil {
            return locationUtil
        }
    }

    interface OnLocationListener {
        fun onSatellites(satellites: List<SatelliteInfo>)

        fun onLocation(location: Location)
    }

    private val listeners = ArrayList<OnLocationListener>()
    private var locationManager: LocationManager? = null
    /**
     * The permission is asked once per MainActivity, so a refusal does not bring the request back
     * on every resume.
     */
    private var isRequestedPermission = false

    /**
     * The latest location, null until the first fix.
     */
    var location: Location? = null
        private set

    /**
     * The satellites of the latest GNSS status, empty until the first one.
     */
    var satellites: List<SatelliteInfo> = ArrayList()
        private set

    /**
     * The same object on every read, so BaseApplication can unregister what it registered. The
     * permission dialog pauses MainActivity; its next resume starts listening once granted.
     */
    val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity !is MainActivity) {
                return
            }
            if (hasPermission(activity)) {
                start(activity)
            } else if (!isRequestedPermission) {
                isRequestedPermission = true
                // Since Android 12 a request for fine location alone is ignored; coarse goes with it.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_CODE_LOCATION
                )
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Every method is overridden: before Android 11 the status and provider methods have no
     * default body.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(newLocation: Location) {
            val lastLocation = location
            // A network fix does not replace a GPS fix of the last 10 s.
            if (newLocation.provider != LocationManager.GPS_PROVIDER && lastLocation != null
                && lastLocation.provider == LocationManager.GPS_PROVIDER && newLocation.time - lastLocation.time < 10_000
            ) {
                return
            }
            location = newLocation
            ArrayList(listeners).forEach { it.onLocation(newLocation) }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Made on first use: GnssStatus.Callback exists from Android 7.0 on.
     */
    private val gnssStatusCallback by lazy {
        object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                satellites = toSatellites(status)
                ArrayList(listeners).forEach { it.onSatellites(satellites) }
            }
        }
    }

    fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun addListener(listener: OnLocationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnLocationListener) {
        listeners.remove(listener)
    }

    /**
     * Starts once; later calls do nothing until onDestroy. The last known location, if any, is
     * handed on first.
     */
    @SuppressLint("MissingPermission")
    private fun start(context: Context) {
        if (locationManager != null) {
            return
        }
        val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerGnssStatusCallback(gnssStatusCallback, Handler(Looper.getMainLooper()))
        }
        for (provider in arrayOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            if (manager.allProviders.contains(provider)) {
                manager.getLastKnownLocation(provider)?.let { locationListener.onLocationChanged(it) }
                manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper())
            }
        }
    }

    /**
     * One SatelliteInfo per satellite of the status, in its order. SBAS satellites get their
     * network name from the svid, and the carrier frequency is copied when the status has one.
     */
    fun toSatellites(status: GnssStatus): List<SatelliteInfo> {
        val list = ArrayList<SatelliteInfo>()
        for (i in 0 until status.satelliteCount) {
            val info = SatelliteInfo(
                status.getSvid(i),
                status.getConstellationType(i),
                status.getElevationDegrees(i),
                status.getAzimuthDegrees(i),
                status.getCn0DbHz(i),
                status.hasAlmanacData(i),
                status.hasEphemerisData(i),
                status.usedInFix(i)
            )
            if (info.type == GnssStatus.CONSTELLATION_SBAS) {
                info.sbasType = GnssType.getSbasType(info.svid)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && status.hasCarrierFrequencyHz(i)) {
                info.hasCarrierFrequencyHz = true
                info.carrierFrequencyHz = status.getCarrierFrequencyHz(i)
            }
            list.add(info)
        }
        return list
    }

    /**
     * Stops the updates and forgets the location and satellites; the next MainActivity starts
     * again (and may ask again).
     */
    fun onDestroy() {
        locationManager?.let {
            it.removeUpdates(locationListener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.unregisterGnssStatusCallback(gnssStatusCallback)
            }
        }
        locationManager = null
        isRequestedPermission = false
        location = null
        satellites = ArrayList()
    }
}
