/*
 * Drives a level screen from the accelerometer and magnetometer. One listener copies each new
 * reading into a fixed array for its sensor type, then recomputes the rotation matrix and the
 * orientation angles. Negated roll and pitch then go to the level view and to two degree labels.
 * init must obtain the SensorManager first, because registration in onResume is skipped while it
 * is null. Removal in onPause means angles update only while the screen is in the foreground.
 */
package com.dravetix.beidou.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityLevelBinding

/**
 * @description 水准测量
 */
class LevelActivity : BaseAdActivity<ActivityLevelBinding>() {

    private var mSensorManager: SensorManager? = null
    /**
     * Indices into mOrientationAngles, in the order getOrientation fills it: azimuth, pitch, roll.
     */
    private val AZIMUTH = 0
    private val PITCH = 1
    private val ROLL = 2
    /**
     * Latest raw readings of each sensor; both stay zero until that sensor first reports.
     */
    private val mAccelerometerReading = FloatArray(3)
    private val mMagnetometerReading = FloatArray(3)
    /**
     * A 3x3 matrix as nine floats, the size getRotationMatrix fills.
     */
    private val mRotationMatrix = FloatArray(9)
    private val mOrientationAngles = FloatArray(3)

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {
        title = "水平校准"
        initSensorManager()
    }

    /**
     * 获取传感器数据并更新界面
     */
    fun updateOrientationAngles() {

        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(
            mRotationMatrix,
            null, mAccelerometerReading, mMagnetometerReading
        )
        // Writes the three angles in radians.
        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles)
        Log.e(
            "TAG-ORIENTATION", "AZUMUTH " + mOrientationAngles[AZIMUTH] + " | PITCH " + mOrientationAngles[PITCH]
                    + " | ROLL " + mOrientationAngles[ROLL]
        )

        // Roll is negated before display, while pitch passes through unchanged.
        setGradienterData(-mOrientationAngles[ROLL], mOrientationAngles[PITCH])
    }

    /**
     * 设置界面
     *
     * @param rollAngle  滚动角（X轴方向）
     * @param pitchAngle 俯仰角（Y轴方向）
     */
    private fun setGradienterData(rollAngle: Float, pitchAngle: Float) {
        binding.mLevelView.setAngle(rollAngle.toDouble(), pitchAngle.toDouble())
        // toDegrees and then toInt truncates toward zero, so 0.2 rad gives 11.459° and shows
        // "11°", and -0.2 rad shows "-11°".
        binding.tvHorz.text = "${Math.toDegrees(rollAngle.toDouble()).toInt()}°"
        binding.tvVert.text = "${Math.toDegrees(pitchAngle.toDouble()).toInt()}°"
    }

    /**
     * 获取SensorManager
     */
    private fun initSensorManager() {
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    /**
     * 实现 SensorEventListener 获取地磁和加速的数据
     */
    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Only the first three values of the event are kept.
                System.arraycopy(
                    sensorEvent.values, 0, mAccelerometerReading,
                    0, mAccelerometerReading.size
                )
                Log.e("TAG", "" + mAccelerometerReading[0] + " " + mAccelerometerReading[1] + " " + mAccelerometerReading[2])
            } else if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(
                    sensorEvent.values, 0, mMagnetometerReading,
                    0, mMagnetometerReading.size
                )
                Log.e("TAG", "" + mMagnetometerReading[0] + " " + mMagnetometerReading[1] + " " + mMagnetometerReading[2])
            }
            // Runs after an event of either type, combining the newest reading of one sensor with
            // the last stored reading of the other.
            updateOrientationAngles()
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }


    override fun onResume() {
        super.onResume()
        registerSensor()
    }

    /**
     * 注册传感器
     */
    private fun registerSensor() {
        if (null != mSensorManager) {
            // getDefaultSensor returns null when the device lacks that sensor type.
            val aSensor: Sensor? = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val mSensor: Sensor? = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            mSensorManager!!.registerListener(mSensorEventListener, aSensor, SensorManager.SENSOR_DELAY_NORMAL)
            mSensorManager!!.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterListener with only the listener removes it from both sensors registered in
        // registerSensor.
        unregisterSensor()
    }

    /**
     * 取消传感器监听
     */
    private fun unregisterSensor() {
        //注销监听
        if (null != mSensorManager) mSensorManager!!.unregisterListener(mSensorEventListener)
    }
}
