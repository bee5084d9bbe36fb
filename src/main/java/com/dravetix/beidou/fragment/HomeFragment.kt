/*
 * Draws the satellite radar and the usage count from LocationUtil and keeps the VIP banner
 * current. Heading updates redraw the radar with the stored satellite list, and satellite updates
 * redraw it with the stored heading, so each uses the other's last value. The filter choice goes
 * straight to the radar view. Login, payment and logout events all re-check the banner.
 */
package com.dravetix.beidou.fragment

import android.location.Location
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ly.tool.activity.PayActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.ext.startActivity
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.dravetix.beidou.bean.SatelliteInfo
import com.dravetix.beidou.databinding.FragmentHomeBinding
import com.dravetix.beidou.dialog.SatelliteTypeFiltrateDialog
import com.dravetix.beidou.eventbus.ExitLoginEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 卫星：the satellites of LocationUtil on the radar, turned by the heading, with the used and
 * visible counts.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private lateinit var headingSensor: HeadingSensor

    /**
     * Heading in degrees, 0 until a sensor reports.
     */
    private var degree = 0f

    /**
     * Constellation numbers chosen in the filter dialog; empty shows every constellation.
     */
    private var satelliteTypes: List<Int> = ArrayList()

    private val locationListener = object : LocationUtil.OnLocationListener {
        override fun onSatellites(satellites: List<SatelliteInfo>) {
            showSatellites()
        }

        override fun onLocation(location: Location) {
            showLocationTip()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the heading changes here; the satellites are read fresh from LocationUtil on each
        // call.
        headingSensor = HeadingSensor(requireContext()) {
            degree = it
            binding.mCompassRadarView.setData(degree, LocationUtil.getInstance().satellites)
        }
        binding.mCompassRadarView.setHaveSatelliteType(true)
        binding.ivFiltrate.setOnClickListener {
            SatelliteTypeFiltrateDialog(requireContext(), satelliteTypes)
                .setListener(object : SatelliteTypeFiltrateDialog.OnSelectorCallback {
                    override fun onSelected(satelliteType: List<Int>) {
                        // Kept so that the next dialog is given the current selection.
                        satelliteTypes = satelliteType
                        binding.mCompassRadarView.setSatelliteTypeData(satelliteType)
                    }
                }).show()
        }
        binding.llPayVipTip.setOnClickListener { requireContext().startActivity<PayActivity>() }
        initPayTip()

        LocationUtil.getInstance().addListener(locationListener)
        // Draws what LocationUtil already holds, because its listener only reports later updates.
        showSatellites()
        showLocationTip()
    }

    override fun createObserver() {
    }

    /**
     * The counts are of all satellites in view, whatever the filter.
     */
    private fun showSatellites() {
        val satellites = LocationUtil.getInstance().satellites
        // For example, 20 satellites with 8 used in the fix show "8/20", and the progress view
        // gets 8 of 20. With an empty list, both values are 0.
        val used = satellites.count { it.isUsedInFix }
        binding.mCompassRadarView.setData(degree, satellites)
        binding.mProgressView.setData(used.toFloat(), satellites.size.toFloat())
        binding.tvSatelliteCount.text = "$used/${satellites.size}"
    }

    private fun showLocationTip() {
        // The tip shows when the fine-location permission is missing or no fix has arrived yet.
        binding.notLocationTip.isVisible =
            !LocationUtil.getInstance().hasPermission(requireContext()) || LocationUtil.getInstance().location == null
    }

    /**
     * Same rule as the pay banner in SettingFragment: hidden when the app is free or the user has
     * BEIDOU_HELPER access.
     */
    private fun initPayTip() {
        // The banner is hidden when the check passes and shown otherwise.
        binding.llPayVipTip.isGone = CacheUtils.isFreeOrCanUse(FeatureEnum.BEIDOU_HELPER)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initPayTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initPayTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exitLogin(exitLoginEventBus: ExitLoginEventBus) {
        initPayTip()
    }

    override fun onResume() {
        super.onResume()
        headingSensor.register()
        // Checked again on resume, since the permission may have been granted while the page was
        // paused.
        showLocationTip()
    }

    override fun onPause() {
        super.onPause()
        // Stops heading updates while the page is paused; onResume registers them again.
        headingSensor.unregister()
    }

    override fun onDestroyView() {
        // Removed before the view goes away, because the listener's callbacks write into binding.
        LocationUtil.getInstance().removeListener(locationListener)
        super.onDestroyView()
    }
}
