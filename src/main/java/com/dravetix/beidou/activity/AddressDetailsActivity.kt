/*
 * Shows one point of interest on a Baidu map, with a single marker, its name and address, and
 * buttons for a route dialog, map type, zoom and recentering. init reads the PoiInfo from the
 * launching intent and sets up the map, then places the marker, which also centers the camera at
 * zoom 15. A map status listener counter-rotates the compass view on every change. Once a gesture
 * settles above zoom 17, the listener may pull the map back to 15 and offer an unlock dialog. The
 * activity's resume, pause, destroy and save-state callbacks are each passed on to the MapView.
 */
package com.dravetix.beidou.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.toast
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.PayUtil
import com.ly.tool.util.LogUtils
import com.yingyongduoduo.ad.config.AppConfig
import com.yingyongduoduo.ad.utils.MapUtil
import com.dravetix.beidou.R
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityAddressDetailsBinding
import com.dravetix.beidou.dialog.MapNaviDialog

class AddressDetailsActivity : BaseAdActivity<ActivityAddressDetailsBinding>() {

    /**
     * Taken from the MapView once in initMap; every later use asserts non-null, so initMap has to
     * run before any of them.
     */
    private var mBaiduMap: BaiduMap? = null
    private var poiItem: PoiInfo? = null
    /**
     * The POI's coordinates, shared by the marker, recentering and the route dialog.
     */
    private var latLng: LatLng? = null

    override fun init(savedInstanceState: Bundle?) {
        // Expects a PoiInfo with a location under the "poi" key, as put by startActivity; a null
        // value fails at the !! on the next line.
        poiItem = intent.getParcelableExtra("poi")
        latLng = LatLng(poiItem!!.location.latitude, poiItem!!.location.longitude)
        // initMap must come before addMarker, because addMarker dereferences mBaiduMap.
        initMap(savedInstanceState)
        addMarker(latLng!!)
        binding.tvAddress.text = "地点：" + poiItem!!.name
        binding.tvDetailedAddress.text = poiItem!!.address

        binding.tvMapNo.visibility = if (AppConfig.isShowMapNO()) View.VISIBLE else View.GONE
        binding.tvMapNo.text = MapUtil.getMapNo(context)

        binding.ivReturn.setOnClickListener {
            finish()
        }
        binding.ivRoute.setOnClickListener {
            MapNaviDialog(context).setLatLng(latLng).show()
        }
        binding.ivMapType.setOnClickListener {
            // Switches normal to satellite; any type other than normal, satellite included,
            // switches to normal.
            mBaiduMap!!.mapType = if (mBaiduMap!!.mapType == BaiduMap.MAP_TYPE_NORMAL)
                BaiduMap.MAP_TYPE_SATELLITE else BaiduMap.MAP_TYPE_NORMAL
        }
        binding.ivMapAdd.setOnClickListener {
            // Zooms only while below the map's limit, so a tap at the maximum level does nothing;
            // zoom-out below mirrors this against the minimum.
            if (mBaiduMap!!.maxZoomLevel > mBaiduMap!!.mapStatus.zoom) {
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.zoomIn())
            }
        }
        binding.ivMapMin.setOnClickListener {
            if (mBaiduMap!!.minZoomLevel < mBaiduMap!!.mapStatus.zoom) {
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.zoomOut())
            }
        }
        binding.ivRestartLocation.setOnClickListener {
            restartLocation()
        }
    }

    override fun createObserver() {

    }

    private fun addMarker(latLng: LatLng) {
        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.amap_location_icon)
        val options: OverlayOptions =
            MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude))
                .icon(bitmap)
        // Clearing every overlay first means repeated calls leave just this one marker.
        mBaiduMap!!.clear()
        mBaiduMap!!.addOverlay(options)
        // Placing the marker also moves the camera onto it.
        restartLocation()
    }

    private fun restartLocation() {
        // Shows a toast instead of moving when the map or the coordinates are not yet set.
        if (mBaiduMap == null || latLng == null) {
            this.toast("未获取到地址经纬度")
            return
        }

        val builder = MapStatus.Builder()
        builder.target(LatLng(latLng!!.latitude, latLng!!.longitude))
        // Fixed zoom 15, the same level the zoom check in the listener falls back to.
        builder.zoom(15f)
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    private fun initMap(savedInstanceState: Bundle?) {
        if (mBaiduMap == null) {
            mBaiduMap = binding.mMapView.map
        }
        binding.mMapView.showZoomControls(false)
        binding.mMapView.showScaleControl(false)
        // The map starts in satellite view, which the map-type button toggles from.
        mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_SATELLITE
        mBaiduMap!!.setOnMapStatusChangeListener(listener)
        hideLogo()
    }

    private fun hideLogo() {
        // Only the MapView's second child is checked; it is made invisible, still taking space,
        // when it is an ImageView or ZoomControls, and otherwise left alone.
        val child = binding.mMapView.getChildAt(1)
        if (child is ImageView || child is ZoomControls) {
            child.visibility = View.INVISIBLE
        }
    }

    private val listener: BaiduMap.OnMapStatusChangeListener = object : BaiduMap.OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(mapStatus: MapStatus) {}

        override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {

        }

        override fun onMapStatusChange(map: MapStatus) {
            // Counter-rotates the compass icon against the map's bearing; a map rotated 30 degrees
            // gives the icon 330.
            binding.ivCompass.rotation = 360 - map.rotate
        }

        override fun onMapStatusChangeFinish(map: MapStatus) {
            LogUtils.e("map.zoom = ${map.zoom}")
            // Zooming past level 17 is reserved for VIP users
            if (map.zoom > 17F) {
                try {
                    // When ensureUse returns false, the zoom is pulled back to 15 and the unlock
                    // dialog shown; only a NumberFormatException from the check is caught, any
                    // other exception propagates.
                    if (!PayUtil.ensureUse()) {
                        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.zoomTo(15F))
                        showZoomDialog()
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showZoomDialog() {
        DialogTextViewBuilder.Builder(
            context, "温馨提示",
            "想要继续放大，请解锁VIP会员", "解锁"
        )
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    // The unlock button hands off to the ensureUse extension with an empty
                    // callback.
                    this@AddressDetailsActivity.ensureUse({ }, null)
                }
            })
            .build(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each lifecycle callback here passes on to the MapView after the superclass call.
        binding.mMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mMapView.onDestroy()
    }

    companion object {
        /**
         * Puts the POI into the "poi" extra that init reads.
         */
        fun startActivity(context: Context, poiItem: PoiInfo?) {
            val intent = Intent(context, AddressDetailsActivity::class.java)
            intent.putExtra("poi", poiItem)
            context.startActivity(intent)
        }
    }
}
