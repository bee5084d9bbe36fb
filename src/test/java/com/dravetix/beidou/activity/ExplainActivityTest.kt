/*
 * Feeds magnetometer readings to the explain screen and checks two things: the field strength,
 * shown as the vector's length with one decimal and "uT", and the status word. The status is 良好
 * from 20 to 70 microtesla inclusive and 干扰 outside that range.
 */
package com.dravetix.beidou.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.dravetix.beidou.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ExplainActivityTest {

    @Test
    fun fieldStrengthIsGoodFrom20To70MicroteslaAndInterferenceOutside() {
        val controller = Robolectric.buildActivity(ExplainActivity::class.java).create()
        val explain = controller.get()
        val sensorManager = shadowOf(explain.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // The sensor is added before start() and resume(), so it is present whichever of those
        // steps registers the screen's listener.
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensorManager.addSensor(it) }
        controller.start().postCreate(null).resume().visible()
        val magnetic = explain.findViewById<TextView>(R.id.tvMagnetic)
        val status = explain.findViewById<TextView>(R.id.tvStatus)

        // Lengths: 30-40-0 gives 50 and 60-80-0 gives 100. The pairs 70 against 70.2 and 20
        // against 19.8 pin both bounds as inclusive.
        val expected = listOf(
            floatArrayOf(30f, 40f, 0f) to "50.0uT 良好",
            floatArrayOf(60f, 80f, 0f) to "100.0uT 干扰",
            floatArrayOf(0f, 0f, 70f) to "70.0uT 良好",
            floatArrayOf(0f, 70.2f, 0f) to "70.2uT 干扰",
            floatArrayOf(0f, 0f, 20f) to "20.0uT 良好",
            floatArrayOf(19.8f, 0f, 0f) to "19.8uT 干扰"
        )
        for ((field, shown) in expected) {
            sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).setTimestamp(1).build())
            assertEquals(shown, "${magnetic.text} ${status.text}")
        }
        controller.pause().stop().destroy()
    }
}
