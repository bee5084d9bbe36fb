/*
 * Opens the place-details screen with a PoiInfo passed as the "poi" extra. It checks the texts,
 * the single marker, and the map centred on that place at zoom 15. The route button shows a dialog
 * whose tvAmap choice toasts and closes while the package com.autonavi.minimap is missing. Once
 * that package is installed in the shadow package manager, the same choice starts a view intent
 * aimed at it, with the destination in the dlat and dlon query parameters.
 */
package com.dravetix.beidou.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.dravetix.beidou.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class AddressDetailsActivityTest {

    private var controller: ActivityController<AddressDetailsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun detailsShowThePlaceWithAMarkerAndTheRouteGoesToAmapWhenInstalled() {
        val poi = PoiInfo()
        poi.name = "天安门"
        poi.address = "北京市东城区东长安街"
        poi.location = LatLng(39.915119, 116.403963)
        val app = RuntimeEnvironment.getApplication()
        // The place goes on the launch intent, since the screen reads it while being set up.
        controller = Robolectric.buildActivity(
            AddressDetailsActivity::class.java,
            Intent(app, AddressDetailsActivity::class.java).putExtra("poi", poi)
        ).setup()
        val activity = controller!!.get()
        assertEquals("地点：天安门", activity.binding.tvAddress.text.toString())
        assertEquals("北京市东城区东长安街", activity.binding.tvDetailedAddress.text.toString())
        val map = activity.binding.mMapView.map
        val marker = map.overlays.single() as MarkerOptions
        assertEquals(39.915119, marker.position.latitude, 1e-9)
        assertEquals(116.403963, marker.position.longitude, 1e-9)
        assertEquals(39.915119, map.mapStatus.target.latitude, 1e-9)
        assertEquals(15f, map.mapStatus.zoom)

        activity.binding.ivRoute.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvAmap).performClick()
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // A minimal PackageInfo with its own ApplicationInfo is enough for the installed check to
        // find the package.
        val amap = PackageInfo()
        amap.packageName = "com.autonavi.minimap"
        amap.applicationInfo = ApplicationInfo()
        amap.applicationInfo!!.packageName = amap.packageName
        shadowOf(app.packageManager).installPackage(amap)
        activity.binding.ivRoute.performClick()
        // The first dialog is closed by now, so the dialog opened by the second tap is looked up
        // afresh.
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvAmap).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("com.autonavi.minimap", started.`package`)
        // The expected destination differs from the place's own location and is checked only to
        // 1e-6. So the coordinates do not reach the route intent unchanged.
        assertEquals(39.9087759, started.data!!.getQueryParameter("dlat")!!.toDouble(), 1e-6)
        assertEquals(116.3975904, started.data!!.getQueryParameter("dlon")!!.toDouble(), 1e-6)
    }
}
