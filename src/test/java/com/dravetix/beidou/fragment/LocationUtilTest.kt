/*
 * Checks LocationUtil in two ways: turning a GnssStatus into its satellite objects, and choosing
 * between GPS and network positions delivered through the shadow LocationManager. The first test
 * calls toSatellites directly with no activity. The second needs a running MainActivity with
 * fine-location permission so that location updates are registered. tearDown calls onDestroy on
 * the shared instance after each test.
 */
package com.dravetix.beidou.fragment

import android.Manifest
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.MainActivity
import com.ly.tool.util.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationUtilTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        LocationUtil.getInstance().onDestroy()
    }

    @Test
    fun eachSatelliteKeepsItsFieldsSbasGetsItsNetworkAndTheCarrierFrequencyIsCopied() {
        // Two SBAS satellites, one with a carrier frequency and one without, followed by a GPS
        // satellite and a BeiDou satellite.
        val status = GnssStatus.Builder()
            .addSatellite(GnssStatus.CONSTELLATION_SBAS, 130, 33f, 40f, 150f, true, false, true, true, 1575.42e6f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_SBAS, 200, 0f, 5f, 10f, false, false, false, false, 0f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_GPS, 131, 28f, 12f, 275f, false, true, false, false, 0f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 3, 45f, 80f, 5f, true, true, true, true, 1561.098e6f, false, 0f)
            .build()

        val list = LocationUtil.getInstance().toSatellites(status)

        // Each line reads svid, GnssStatus constellation constant (GPS 1, SBAS 2, BeiDou 5),
        // elevation, azimuth, cn0, the three flags, the SBAS name, and the carrier in MHz or "-".
        // SBAS svid 130 maps to BDSBAS and 200 to UNKNOWN; non-SBAS satellites get an empty name.
        // 1561.098e6 / 1e6 is shown as 1561.10MHz.
        assertEquals(
            listOf(
                "130 2 40.0 150.0 33.0 alm=false eph=true used=true BDSBAS 1575.42MHz",
                "200 2 5.0 10.0 0.0 alm=false eph=false used=false UNKNOWN -",
                "131 1 12.0 275.0 28.0 alm=true eph=false used=false  -",
                "3 5 80.0 5.0 45.0 alm=true eph=true used=true  1561.10MHz"
            ),
            list.map {
                "${it.svid} ${it.type} ${it.elevationDegrees} ${it.azimuthDegrees} ${it.cn0DbHz} " +
                    "alm=${it.isHasAlmanacData} eph=${it.isHasEphemerisData} used=${it.isUsedInFix} ${it.sbasType} " +
                    if (it.hasCarrierFrequencyHz) String.format(Locale.US, "%.2fMHz", it.carrierFrequencyHz / 1e6) else "-"
            }
        )
    }

    @Test
    fun aNetworkFixReplacesAGpsFixOnlyWhenTheGpsFixIsTenSecondsOld() {
        CacheUtils.setConfigs(mapOf("FREE" to "true"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A running activity is needed so that LocationUtil is listening when positions are
        // simulated.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        val start = System.currentTimeMillis()
        // Each send delivers one position, idles, then moves SystemClock on by 2 s.
        // elapsedRealtimeNanos therefore grows only 2 s per position, while the time field carries
        // the gaps under test.
        fun send(provider: String, afterMs: Long, lat: Double) {
            manager.simulateLocation(Location(provider).apply {
                latitude = lat
                longitude = 116.0
                time = start + afterMs
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            TestSupport.idle()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        }

        send(LocationManager.GPS_PROVIDER, 0, 30.0)
        // The network position is 9,999 ms after the GPS one, under ten seconds, so the GPS
        // latitude 30 stays; at 10,000 ms the network latitude 32 replaces it.
        send(LocationManager.NETWORK_PROVIDER, 9_999, 31.0)
        assertEquals(30.0, LocationUtil.getInstance().location!!.latitude, 0.0)
        send(LocationManager.NETWORK_PROVIDER, 10_000, 32.0)
        assertEquals(32.0, LocationUtil.getInstance().location!!.latitude, 0.0)
        // Once the last fix is a network one, a newer network fix replaces it at once.
        send(LocationManager.NETWORK_PROVIDER, 10_001, 33.0)
        assertEquals(33.0, LocationUtil.getInstance().location!!.latitude, 0.0)
    }
}
