/*
 * Turns raw sensor events into one heading callback. register picks a single source: the rotation
 * vector alone, or the accelerometer and magnetometer pair. onSensorChanged then builds a rotation
 * matrix, takes the azimuth from it and hands it to onHeading. Callers pair register with
 * unregister, as both fragments do in onResume and onPause.
 */
package com.dravetix.beidou.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dravetix.beidou.utils.MathUtils

/**
 * 方向：the device's heading in degrees (0 is north, clockwise) for the satellites and compass tabs. The rotation
 * vector gives it where the device has one; otherwise accelerometer and magnetometer, as in LevelActivity.
 */
class HeadingSensor(context: Context, private val onHeading: (Float) -> Unit) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The last reading of each sensor is kept, so a new event of one kind is combined with the
     * latest of the other.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    fun register() {
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)
            // Returning here leaves the fallback pair unregistered, so events come from one source
            // only. If neither path is available, nothing is registered and onHeading is never
            // called.
            return
        }
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values)
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(sensorEvent.values, 0, accelerometerReading, 0, accelerometerReading.size)
                // Whenever getRotationMatrix reports failure, the event is dropped and the last
                // heading stays in place.
                if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) return
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(sensorEvent.values, 0, magnetometerReading, 0, magnetometerReading.size)
                if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) return
            }
            else -> return
        }
        // getOrientation puts the azimuth in orientationAngles[0], in radians from −π to π. It is
        // turned into degrees (−π/2 becomes −90) and passed through MathUtils.mod with 360.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        onHeading(MathUtils.mod(Math.toDegrees(orientationAngles[0].toDouble()), 360.0).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
