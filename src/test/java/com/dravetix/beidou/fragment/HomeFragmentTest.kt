/*
 * Exercises MainActivity's home tab: the no-location tip, the satellite count and progress bar,
 * the radar, the constellation filter dialog and the permission request. start builds the
 * activity, optionally with fine-location permission. giveLocation and sendGnssStatus then feed
 * data through the shadow LocationManager, and TestSupport.idle lets posted work run before views
 * are read. drawnLabels records the text the radar actually draws, so the tests check what is
 * drawn as well as the list the radar holds. tearDown calls onDestroy on the shared LocationUtil
 * instance so that later tests do not inherit its listeners.
 */
package com.dravetix.beidou.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.MainActivity
import com.dravetix.beidou.dialog.SatelliteTypeFiltrateDialog
import com.dravetix.beidou.view.CompassSatelliteView
import com.dravetix.beidou.view.ProgressView
import com.ly.tool.util.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        LocationUtil.getInstance().onDestroy()
    }

    /**
     * setup() runs create through resume and visible, so any permission must be granted before it
     * for the first resume to see it.
     */
    private fun start(grant: Boolean): MainActivity {
        CacheUtils.setConfigs(mapOf("FREE" to "true"))
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.idle()
        return controller!!.get()
    }

    private fun locationManager() =
        RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    private fun giveLocation() {
        // A fixed GPS position stamped now; the idle call afterwards lets its delivery reach the
        // views.
        shadowOf(locationManager()).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9
            longitude = 116.4
            time = System.currentTimeMillis()
        })
        TestSupport.idle()
    }

    /** The svid labels the radar draws, one per satellite it shows. */
    private fun drawnLabels(radar: CompassSatelliteView): List<String> {
        val labels = ArrayList<String>()
        // A Canvas over a bitmap the size of the radar. Only this drawText overload is overridden,
        // so text drawn through other overloads is not recorded. The radar must already be laid
        // out, because createBitmap throws on zero width or height.
        val canvas = object : Canvas(Bitmap.createBitmap(radar.width, radar.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                labels.add(text)
            }
        }
        // Labels are collected in the order the radar draws them.
        radar.draw(canvas)
        return labels
    }

    @Test
    fun satellitesShowWithCountsAndTheFilterLeavesOnlyBeidou() {
        val main = start(grant = true)
        val tip = main.findViewById<View>(R.id.notLocationTip)
        // With permission but no position yet, the tip is shown.
        assertEquals(View.VISIBLE, tip.visibility)

        giveLocation()
        // addSatellite takes constellation, svid, cn0, elevation and azimuth, then the ephemeris,
        // almanac and used-in-fix flags. Satellites 11, 5 and 19 are marked used; 23 and 7 are
        // not.
        shadowOf(locationManager()).sendGnssStatus(
            GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 11, 40f, 60f, 30f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 23, 20f, 15f, 200f, false, true, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 35f, 45f, 90f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 7, 0f, 10f, 300f, false, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 19, 30f, 70f, 120f, true, true, true, false, 0f, false, 0f)
                .build()
        )
        TestSupport.idle()

        assertEquals(View.GONE, tip.visibility)
        // 3 used out of 5 in view gives "3/5", and the progress bar gets the same two numbers.
        assertEquals("3/5", main.findViewById<TextView>(R.id.tvSatelliteCount).text.toString())
        val progress = main.findViewById<ProgressView>(R.id.mProgressView)
        assertEquals(3f, progress.useProgress)
        assertEquals(5f, progress.visibleProgress)
        val radar = main.findViewById<CompassSatelliteView>(R.id.mCompassRadarView)
        // The radar keeps the satellites in GnssStatus order, mixing constellations.
        assertEquals(listOf(11, 23, 5, 7, 19), radar.satelliteList.map { it.svid })
        assertEquals(listOf("11", "23", "5", "7", "19"), drawnLabels(radar))

        main.findViewById<View>(R.id.ivFiltrate).performClick()
        TestSupport.idle()
        val dialog = ShadowDialog.getLatestDialog() as SatelliteTypeFiltrateDialog
        // Confirming with nothing chosen shows 请选择卫星系统类型 (choose a satellite system type) and
        // keeps the dialog open.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请选择卫星系统类型", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        val rows = dialog.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Row 1 is toggled twice and so ends unselected, leaving only row 0 chosen.
        for (row in listOf(1, 0, 1)) { // GPS on, BeiDou on, GPS off again
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            TestSupport.idle()
        }
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        TestSupport.idle()

        assertFalse(dialog.isShowing)
        // Only the BeiDou constant remains in the filter, so only satellites 11 and 23 are drawn.
        assertEquals(listOf(GnssStatus.CONSTELLATION_BEIDOU), radar.satelliteTypeData)
        assertEquals(listOf("11", "23"), drawnLabels(radar))
        // The counts stay those of every satellite in view.
        assertEquals("3/5", main.findViewById<TextView>(R.id.tvSatelliteCount).text.toString())

        // Opened again, the dialog shows the current choice.
        main.findViewById<View>(R.id.ivFiltrate).performClick()
        TestSupport.idle()
        val again = (ShadowDialog.getLatestDialog() as SatelliteTypeFiltrateDialog).findViewById<RecyclerView>(R.id.mRecyclerView)
        // isShown is true only when the tick and every ancestor are visible, so it reflects the
        // tick the user would see.
        val ticked = (0..3).filter { again.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivSelected).isShown }
        assertEquals(listOf(0), ticked)
    }

    @Test
    fun withoutPermissionItAsksOnceAndTheTipStaysUntilGrantedAndFixed() {
        val main = start(grant = false)
        // Without permission, the request asks for fine and coarse location together.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList()
        )
        val tip = main.findViewById<View>(R.id.notLocationTip)
        assertEquals(View.VISIBLE, tip.visibility)
        controller!!.pause().resume()
        // A pause and resume while permission is still denied must not ask again, so the last
        // request is the very same object.
        assertSame(request, shadowOf(main).lastRequestedPermission)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the grant, a resume lets location updates start; only then does a position hide
        // the tip.
        controller!!.pause().resume()
        TestSupport.idle()
        giveLocation()
        assertEquals(View.GONE, tip.visibility)
    }
}
