package com.dravetix.beidou.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.baidu.mapapi.model.LatLng

/**
 * Hands a destination to an installed map app (Tencent Maps, Amap, Baidu Maps) through its public
 * URI scheme, as a driving route from the current position. MapNaviDialog converts the point to
 * GCJ-02 for Amap and Baidu; Tencent gets it as it is.
 */
object OpenOtherMapHelp {

    private const val TENCENT_PACKAGE = "com.tencent.map"
    private const val AMAP_PACKAGE = "com.autonavi.minimap"
    private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"

    fun isTencentAvilible(context: Context): Boolean = isInstalled(context, TENCENT_PACKAGE)

    fun isAmapAvilible(context: Context): Boolean = isInstalled(context, AMAP_PACKAGE)

    fun isBaiduAvilible(context: Context): Boolean = isInstalled(context, BAIDU_PACKAGE)

    fun openTencentMap(context: Context, latLng: LatLng, name: String) {
        val uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) +
                "&tocoord=" + latLng.latitude + "," + latLng.longitude +
                "&referer=" + Uri.encode(context.packageName)
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(TENCENT_PACKAGE))
    }

    fun openTencentMapNotDestination(context: Context) {
        openApp(context, TENCENT_PACKAGE, "qqmap://map/")
    }

    fun openAmapMap(context: Context, latLng: LatLng) {
        val uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.packageName) +
                "&dlat=" + latLng.latitude + "&dlon=" + latLng.longitude +
                "&dname=" + Uri.encode("目的地") + "&dev=0&t=0"
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(AMAP_PACKAGE))
    }

    fun openAmapMapNotDestination(context: Context) {
        openApp(context, AMAP_PACKAGE, "amapuri://")
    }

    /**
     * The point comes converted to GCJ-02 from MapNaviDialog, so the URI says gcj02.
     */
    fun openBaiduMap(context: Context, latLng: LatLng) {
        val uri = "baidumap://map/direction?destination=" +
                Uri.encode("latlng:" + latLng.latitude + "," + latLng.longitude + "|name:目的地") +
                "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.packageName)
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(BAIDU_PACKAGE))
    }

    fun openBaiduMapNotDestination(context: Context) {
        openApp(context, BAIDU_PACKAGE, "baidumap://map/")
    }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The app's launch screen, or its base scheme when it has no launcher entry.
     */
    private fun openApp(context: Context, packageName: String, baseUri: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(baseUri)).setPackage(packageName)
        start(context, intent)
    }

    /**
     * A context that is no activity (e.g. a dialog's) needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
