package com.dravetix.beidou.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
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
import com.dravetix.beidou.utils.MathUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 卫星：the satellites of LocationUtil on the radar, turned by the heading, with the used and
 * visible counts.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private var mSensorManager: SensorManager? = null
    private val mAccelerometerReading = FloatArray(3)
    private val mMagnetometerReading = FloatArray(3)
    private val mRotationMatrix = FloatArray(9)
    private val mOrientationAngles = FloatArray(3)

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
        mSensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        binding.mCompassRadarView.setHaveSatelliteType(true)
        binding.ivFiltrate.setOnClickListener {
            SatelliteTypeFiltrateDialog(requireContext(), satelliteTypes)
                .setListener(object : SatelliteTypeFiltrateDialog.OnSelectorCallback {
                    override fun onSelected(satelliteType: List<Int>) {
                        satelliteTypes = satelliteType
                        binding.mCompassRadarView.setSatelliteTypeData(satelliteType)
                    }
                }).show()
        }
        binding.llPayVipTip.setOnClickListener { requireContext().startActivity<PayActivity>() }
        initPayTip()

        LocationUtil.getInstance().addListener(locationListener)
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
        val used = satellites.count { it.isUsedInFix }
        binding.mCompassRadarView.setData(degree, satellites)
        binding.mProgressView.setData(used.toFloat(), satellites.size.toFloat())
        binding.tvSatelliteCount.text = "$used/${satellites.size}"
    }

    private fun showLocationTip() {
        binding.notLocationTip.isVisible =
            !LocationUtil.getInstance().hasPermission(requireContext()) || LocationUtil.getInstance().location == null
    }

    /**
     * Same rule as the pay banner in SettingFragment: hidden when the app is free or the user has
     * BEIDOU_HELPER access.
     */
    private fun initPayTip() {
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

    /**
     * The rotation vector gives the heading where the device has one; otherwise accelerometer and
     * magnetometer, as in LevelActivity.
     */
    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            when (sensorEvent.sensor.type) {
                Sensor.TYPE_ROTATION_VECTOR -> SensorManager.getRotationMatrixFromVector(mRotationMatrix, sensorEvent.values)
                Sensor.TYPE_ACCELEROMETER -> {
                    System.arraycopy(sensorEvent.values, 0, mAccelerometerReading, 0, mAccelerometerReading.size)
                    if (!SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelerometerReading, mMagnetometerReading)) return
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    System.arraycopy(sensorEvent.values, 0, mMagnetometerReading, 0, mMagnetometerReading.size)
                    if (!SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelerometerReading, mMagnetometerReading)) return
                }
                else -> return
            }
            SensorManager.getOrientation(mRotationMatrix, mOrientationAngles)
            degree = MathUtils.mod(Math.toDegrees(mOrientationAngles[0].toDouble()), 360.0).toFloat()
            binding.mCompassRadarView.setData(degree, LocationUtil.getInstance().satellites)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun onResume() {
        super.onResume()
        registerSensor()
        showLocationTip()
    }

    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(mSensorEventListener)
    }

    private fun registerSensor() {
        mSensorManager?.let { sensorManager ->
            val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            if (rotationSensor != null) {
                sensorManager.registerListener(mSensorEventListener, rotationSensor, SensorManager.SENSOR_DELAY_UI)
                return
            }
            for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
                sensorManager.getDefaultSensor(type)?.let {
                    sensorManager.registerListener(mSensorEventListener, it, SensorManager.SENSOR_DELAY_UI)
                }
            }
        }
    }

    override fun onDestroyView() {
        LocationUtil.getInstance().removeListener(locationListener)
        super.onDestroyView()
    }
}
