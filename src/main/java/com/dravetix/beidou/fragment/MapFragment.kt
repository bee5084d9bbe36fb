/*
 * Runs the map page on its own Baidu LocationClient, not on LocationUtil. Each position from the
 * client is stored and drawn as the only marker, and the first one also centres the map at zoom
 * 15. A map-status listener turns the compass icon while the map moves and checks the zoom when a
 * gesture ends. The map view and the client follow the fragment's resume, pause and destroy calls.
 */
package com.dravetix.beidou.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.ly.tool.base.BaseFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.PayUtil
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.util.LogUtils
import com.ly.tool.util.SpUtils
import com.yingyongduoduo.ad.config.AppConfig
import com.yingyongduoduo.ad.utils.MapUtil
import com.dravetix.beidou.R
import com.dravetix.beidou.activity.SearchAddressActivity
import com.dravetix.beidou.databinding.FragmentMapBinding

/**
 * 地图：the device's position on a Baidu map with map-type, zoom and own-position buttons; zoom
 * above 17 is gated by PayUtil.ensureUse(), as in AddressDetailsActivity. The search bar opens
 * SearchAddressActivity, which searches in the city stored here under "city".
 */
class MapFragment : BaseFragment<FragmentMapBinding>() {

    /**
     * Set in initMap and used with !! afterwards, so every handler relies on init having run.
     */
    private var mBaiduMap: BaiduMap? = null
    private var locationClient: LocationClient? = null
    /**
     * The device's latest position, null until the first one.
     */
    private var latLng: LatLng? = null
    /**
     * Only the first position centres the map; later ones move the marker.
     */
    private var isFirstLocation = true

    override fun init(savedInstanceState: Bundle?) {
        initMap()
        initLocation()

        // The label appears only when AppConfig says so; its text is set in either case.
        binding.tvMapNo.visibility = if (AppConfig.isShowMapNO()) View.VISIBLE else View.GONE
        binding.tvMapNo.text = MapUtil.getMapNo(requireContext())

        binding.searchLayout.setOnClickListener {
            requireContext().startActivity<SearchAddressActivity>()
        }
        binding.ivMapType.setOnClickListener {
            // Any type other than normal switches to normal.
            mBaiduMap!!.mapType = if (mBaiduMap!!.mapType == BaiduMap.MAP_TYPE_NORMAL)
                BaiduMap.MAP_TYPE_SATELLITE else BaiduMap.MAP_TYPE_NORMAL
        }
        binding.ivMapAdd.setOnClickListener {
            // Zoom in is requested only below the maximum level, and zoom out only above the
            // minimum, so a tap at either limit does nothing.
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

    private fun initMap() {
        mBaiduMap = binding.mMapView.map
        binding.mMapView.showZoomControls(false)
        binding.mMapView.showScaleControl(false)
        mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_SATELLITE
        // listener and locationListener are declared further down, but as property initializers
        // they already exist when init runs.
        mBaiduMap!!.setOnMapStatusChangeListener(listener)
    }

    /**
     * Positions come every second while the page is resumed; the client is started in onResume.
     */
    private fun initLocation() {
        isFirstLocation = true
        val option = LocationClientOption()
        option.setOpenGps(true)
        // One position every 1000 ms. The address is requested so that location.city gets filled.
        option.setScanSpan(1000)
        option.setIsNeedAddress(true)
        locationClient = LocationClient(requireContext())
        locationClient!!.setLocOption(option)
        locationClient!!.registerLocationListener(locationListener)
    }

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            latLng = LatLng(location.latitude, location.longitude)
            if (!TextUtils.isEmpty(location.city)) {
                // Only a non-empty city overwrites the stored one, so a position without an
                // address keeps the last known city.
                SpUtils.put("city", location.city)
            }
            addMarker(latLng!!)
            if (isFirstLocation) {
                isFirstLocation = false
                // latLng was just set, so this call centres the map instead of showing the toast.
                restartLocation()
            }
        }
    }

    private fun addMarker(latLng: LatLng) {
        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.amap_location_icon)
        val options: OverlayOptions = MarkerOptions().position(latLng).icon(bitmap)
        // Clearing first leaves the own-position marker as the only overlay.
        mBaiduMap!!.clear()
        mBaiduMap!!.addOverlay(options)
    }

    private fun restartLocation() {
        // Before the first position arrives, the own-position button only shows a toast.
        if (mBaiduMap == null || latLng == null) {
            requireContext().toast("未获取到地址经纬度")
            return
        }

        val builder = MapStatus.Builder()
        // Centres on the stored position at zoom 15, the same level the zoom check falls back to.
        builder.target(LatLng(latLng!!.latitude, latLng!!.longitude))
        builder.zoom(15f)
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    private val listener: BaiduMap.OnMapStatusChangeListener = object : BaiduMap.OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(mapStatus: MapStatus) {}

        override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {}

        override fun onMapStatusChange(map: MapStatus) {
            // Counter-rotate the compass icon so it stays aligned with the map.
            binding.ivCompass.rotation = 360 - map.rotate
        }

        override fun onMapStatusChangeFinish(map: MapStatus) {
            LogUtils.e("map.zoom = ${map.zoom}")
            // Zooming past level 17 is reserved for VIP users
            if (map.zoom > 17F) {
                try {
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
            requireContext(), "温馨提示",
            "想要继续放大，请解锁VIP会员", "解锁"
        )
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    // The 解锁 button runs ensureUse with an empty success block; the map stays at
                    // zoom 15 either way.
                    requireContext().ensureUse({ }, null)
                }
            })
            .build(false)
    }

    override fun onResume() {
        super.onResume()
        binding.mMapView.onResume()
        // Positions arrive only between onResume and onPause.
        locationClient?.start()
    }

    override fun onPause() {
        super.onPause()
        // The MapView gets the fragment's lifecycle calls forwarded here, in onResume and in
        // onDestroyView.
        binding.mMapView.onPause()
        locationClient?.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may be gone already when a paged-away fragment is saved.
        if (view != null) {
            binding.mMapView.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        locationClient?.stop()
        // The client is stopped and the MapView destroyed while binding is still valid, before
        // super tears the view down.
        binding.mMapView.onDestroy()
        super.onDestroyView()
    }
}
