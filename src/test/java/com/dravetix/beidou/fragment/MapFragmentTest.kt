/*
 * Drives the map tab of MainActivity on a device whose position is simulated before the activity
 * starts. The tab shows a Baidu map. The tests act through the fragment's view binding: they check
 * where the map is centred, its zoom, its map type, the search launch, and the zoom cap applied
 * while a time-limited trial runs or after it ends. Unlike the other location tests, tearDown here
 * only winds the activity down.
 */
package com.dravetix.beidou.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.MainActivity
import com.dravetix.beidou.activity.SearchAddressActivity
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the map tab of MainActivity on a device that has a position. */
    private fun openMapTab(): MapFragment {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and a GPS position is simulated before the
        // activity is built, so the tab has a position to centre on when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = 31.245105
        location.longitude = 121.506377
        location.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        activity.findViewById<android.view.View>(R.id.llMenu2).performClick()
        TestSupport.idle()
        // single() throws unless exactly one MapFragment is attached, which catches a tab that
        // failed to open or opened twice.
        return activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
    }

    @Test
    fun mapTabCentresOnThePositionSwitchesTypeZoomsAndOpensSearch() {
        val fragment = openMapTab()
        val map = fragment.binding.mMapView.map
        assertEquals(31.245105, map.mapStatus.target.latitude, 1e-9)
        assertEquals(121.506377, map.mapStatus.target.longitude, 1e-9)
        // The map opens centred on the simulated point at zoom 15 with one overlay.
        assertEquals(15f, map.mapStatus.zoom)
        assertEquals(1, map.overlays.size)

        // The satellite map type is the default, and the type button switches it to normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.mapType)
        fragment.binding.ivMapType.performClick()
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.mapType)

        fragment.binding.ivMapAdd.performClick()
        // Each zoom button moves one level: 15 to 16, then down twice to 14. The re-locate button
        // restores 15.
        assertEquals(16f, map.mapStatus.zoom)
        fragment.binding.ivMapMin.performClick()
        fragment.binding.ivMapMin.performClick()
        assertEquals(14f, map.mapStatus.zoom)
        fragment.binding.ivRestartLocation.performClick()
        assertEquals(15f, map.mapStatus.zoom)

        fragment.binding.searchLayout.performClick()
        // The search bar is checked through the intent it starts.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(SearchAddressActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun zoomAboveSeventeenIsKeptInTheTrialAndSnapsBackWithTheUnlockDialogAfterIt() {
        // A running 30-minute trial with FREE off: three zoom-ins go 15 to 16 to 17 to 18 and no
        // dialog appears.
        CacheUtils.setConfigs(mapOf("FREE_TIMES" to "30-MINUTE", "FREE" to "false"))
        val fragment = openMapTab()
        val map = fragment.binding.mMapView.map
        repeat(3) { fragment.binding.ivMapAdd.performClick() }
        assertEquals(18f, map.mapStatus.zoom)
        assertNull(ShadowDialog.getLatestDialog())

        // USE_TIME of 1 ms places the trial start far in the past, so the trial is over. The next
        // zoom-in snaps back to 15 and shows 想要继续放大，请解锁VIP会员 (unlock VIP to keep zooming).
        SpUtils.put("USE_TIME", 1L)
        fragment.binding.ivMapAdd.performClick()
        assertEquals(15f, map.mapStatus.zoom)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("想要继续放大，请解锁VIP会员", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
