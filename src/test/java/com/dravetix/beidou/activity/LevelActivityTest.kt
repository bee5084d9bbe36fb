/*
 * Builds the gravity vector of a tilted device and sends it, after a magnetic reading, to the
 * level screen. It then checks that roll and pitch are shown in whole degrees with the sign of the
 * tilt.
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
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun aTiltShowsItsRollAndPitchInWholeDegrees() {
        val controller = Robolectric.buildActivity(LevelActivity::class.java).create()
        val level = controller.get()
        val sensorManager = shadowOf(level.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Both sensors are added before start() and resume(), so the screen finds them when it
        // registers its listeners.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensorManager.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensorManager.addSensor(it) }
        controller.start().postCreate(null).resume().visible()

        // Gravity for a device pitched 30.3° (top up) and rolled 20.3° (right side down).
        val pitch = Math.toRadians(-30.3)
        val roll = Math.toRadians(-20.3)
        val z = cos(pitch) * cos(roll)
        // Unit vector times 9.81: y is -sin(pitch), z is cos(pitch)·cos(roll) and x is
        // -z·tan(roll). For these angles that comes to about (2.94, 4.95, 7.94).
        val gravity = floatArrayOf((-z * tan(roll) * 9.81).toFloat(), (-sin(pitch) * 9.81).toFloat(), (z * 9.81).toFloat())
        // The magnetic reading goes first, with the earlier timestamp, so both readings are
        // present when the gravity event arrives.
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(0f, 30f, -40f)).setTimestamp(1).build())
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).setTimestamp(2).build())

        // Roll 20.3 shows as 20 and pitch -30.3 as -30.
        assertEquals("20°", level.findViewById<TextView>(R.id.tvHorz).text.toString())
        assertEquals("-30°", level.findViewById<TextView>(R.id.tvVert).text.toString())
        controller.pause().stop().destroy()
    }
}
