/*
 * Keeps a compass dial, the position rows and an optional air-pressure row up to date. A
 * HeadingSensor feeds showDegree, which pushes each value into the dial and reads it back for the
 * text. LocationUtil's location callback and a direct call during init both go through
 * showLocation. Sensors are registered in onResume and released in onPause, while the LocationUtil
 * listener lives from init until onDestroyView.
 */
package com.dravetix.beidou.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import androidx.core.view.isVisible
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.startActivity
import com.ly.tool.util.PublicUtil
import com.dravetix.beidou.activity.LevelActivity
import com.dravetix.beidou.bean.SatelliteInfo
import com.dravetix.beidou.databinding.FragmentCompassBinding
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 指南针：heading from the sensors, the location of LocationUtil and the air pressure.
 */
class CompassFragment : BaseFragment<FragmentCompassBinding>() {

    private var mSensorManager: SensorManager? = null
    private lateinit var headingSensor: HeadingSensor

    /**
     * Satellite updates are ignored here; only a new location refreshes the rows.
     */
    private val locationListener = object : LocationUtil.OnLocationListener {
        override fun onSatellites(satellites: List<SatelliteInfo>) {
        }

        override fun onLocation(location: Location) {
            showLocation()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mSensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        headingSensor = HeadingSensor(requireContext()) { showDegree(it) }
        // Fills the degree and direction text before the first sensor reading arrives.
        showDegree(0f)
        binding.tvLock.text = "锁定"
        binding.tvLock.setOnClickListener {
            val lock = !binding.mCompassView.isLock
            binding.mCompassView.setLock(lock)
            // The text names what a tap does next.
            binding.tvLock.text = if (lock) "解锁" else "锁定"
        }
        binding.ivLevel.setOnClickListener { requireContext().startActivity<LevelActivity>() }

        LocationUtil.getInstance().addListener(locationListener)
        // Shows a location LocationUtil already holds, since the listener only hears later fixes.
        showLocation()
    }

    override fun createObserver() {
    }

    /**
     * While the dial is locked it keeps its heading, and so do the degrees and the direction.
     */
    private fun showDegree(degree: Float) {
        binding.mCompassView.setmDegree(degree)
        // Rounding can give 360, which the modulo turns into 0, so a heading of 359.6 shows as 0°
        // and 北.
        val shownDegree = binding.mCompassView.getmDegree().roundToInt() % 360
        binding.tvAngle.text = "$shownDegree°"
        binding.tvDirection.text = getDirection(shownDegree)
    }

    /**
     * Eight sectors of 45° centred on each direction: 北 is 338° to 22°, 东北 23° to 67°, and so on.
     */
    private fun getDirection(degree: Int): String {
        val directions = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
        // Adding 22.5 puts each direction at the centre of its sector. For example, 350 gives
        // 372.5 / 45 = 8.27, index 8 % 8 = 0, which is 北; 100 gives 2.72, index 2, which is 东.
        return directions[((degree + 22.5) / 45).toInt() % 8]
    }

    /**
     * Latitude and longitude with 6 decimals and N/S, E/W; altitude in metres with 1 decimal.
     */
    private fun showLocation() {
        val location = LocationUtil.getInstance().location
        // With no fix, the tip is shown and the rows keep whatever text they had.
        binding.notLocationTip.isVisible = location == null
        if (location == null) {
            return
        }
        binding.tvLatitude.text =
            String.format(Locale.US, "%.6f°%s", abs(location.latitude), if (location.latitude >= 0) "N" else "S")
        binding.tvLongitude.text =
            String.format(Locale.US, "%.6f°%s", abs(location.longitude), if (location.longitude >= 0) "E" else "W")
        binding.tvAltitude.text = PublicUtil.round(location.altitude, 1).toString() + "m"
    }

    /**
     * The pressure sensor reports hPa.
     */
    private val pressureListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            // Only values[0] is read; PublicUtil.round trims it to one decimal before the unit is
            // added.
            binding.tvAirPressure.text = PublicUtil.round(sensorEvent.values[0], 1).toString() + "hPa"
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun onResume() {
        super.onResume()
        registerSensor()
    }

    override fun onPause() {
        super.onPause()
        // Both sensors are released while the page is paused, and onResume registers them again.
        mSensorManager?.unregisterListener(pressureListener)
        headingSensor.unregister()
    }

    /**
     * The air pressure row shows only on devices with a pressure sensor.
     */
    private fun registerSensor() {
        headingSensor.register()
        val pressureSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_PRESSURE)
        // Re-checked on every resume. Without a sensor, no listener is registered and the row
        // stays hidden.
        binding.airPressureLayout.isVisible = pressureSensor != null
        if (pressureSensor != null) {
            mSensorManager?.registerListener(pressureListener, pressureSensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onDestroyView() {
        // Removed before the view is destroyed, because the listener's callback writes into
        // binding.
        LocationUtil.getInstance().removeListener(locationListener)
        super.onDestroyView()
    }
}
