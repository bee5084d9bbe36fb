/*
 * Shows a compass calibration screen that reads the magnetometer while in front and rates the
 * field strength. The sensor listener is registered in onResume and removed in onPause. Each
 * reading updates the displayed magnitude and a status label, which reads good before any reading
 * arrives.
 */
package com.dravetix.beidou.activity

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import com.ly.tool.util.PublicUtil
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityExplainBinding
import kotlin.math.sqrt

class ExplainActivity : BaseAdActivity<ActivityExplainBinding>() {

    private var mSensorManager: SensorManager? = null

    override fun init(savedInstanceState: Bundle?) {
        title = "校准说明"
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        binding.tvStatus.text = "良好"
    }

    override fun createObserver() {

    }

    /**
     * Uses SENSOR_DELAY_UI and does nothing if the sensor manager was not obtained.
     */
    private fun registerSensor() {
        mSensorManager?.let { mSensorManager ->
            val magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            mSensorManager.registerListener(
                mSensorEventListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    private fun unregisterSensor() {
        if (mSensorManager != null) mSensorManager!!.unregisterListener(mSensorEventListener)
    }

    override fun onResume() {
        super.onResume()
        registerSensor()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops readings while the screen is not in front.
        unregisterSensor()
    }

    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                val X: Float = sensorEvent.values[0]
                val Y: Float = sensorEvent.values[1]
                val Z: Float = sensorEvent.values[2]
                // The magnitude is the Euclidean length of the three axes: (30, 0, 40) gives 50.0
                // uT, inside 20..70, so the status reads good in blue; (80, 0, 60) gives 100.0 and
                // shows interference in red.
                val magnetic = sqrt((X * X + Y * Y + Z * Z).toDouble())
                binding.tvMagnetic.text = PublicUtil.round(magnetic, 1) .toString() + "uT"
                if (magnetic in 20.0..70.0) {
                    binding.tvStatus.text = "良好"
                    binding.tvStatus.setTextColor(Color.parseColor("#3A7FD9"))
                } else {
                    binding.tvStatus.text = "干扰"
                    binding.tvStatus.setTextColor(Color.parseColor("#D61F1F"))
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }
}
