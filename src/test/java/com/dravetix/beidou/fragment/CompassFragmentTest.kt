/*
 * Drives MainActivity's compass tab under Robolectric and reads the results back from its views:
 * heading, direction name, coordinates, pressure and lock state. Inputs are shadow sensors, a
 * simulated location and synthetic sensor events. startCompass must run first. It registers the
 * requested sensor types with the shadow SensorManager before resume and keeps them in sensors, so
 * send can address events to them. The two heading helpers turn a compass bearing into raw sensor
 * vectors. tearDown stops the activity and calls onDestroy on the LocationUtil instance from
 * getInstance, so each test starts from the same state.
 */
package com.dravetix.beidou.fragment

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.LevelActivity
import com.dravetix.beidou.activity.MainActivity
import com.dravetix.beidou.view.CompassView
import com.ly.tool.util.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassFragmentTest {

    /**
     * Null until startCompass builds the activity, so the ?. chain in tearDown skips the lifecycle
     * steps for a test that failed before that.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Sensors created by startCompass, keyed by their Sensor.TYPE_* constant. send looks its
     * target up here, so sending a type that was never passed to startCompass fails on the !!.
     */
    private val sensors = HashMap<Int, Sensor>()
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        // Steps the activity back through pause, stop and destroy in lifecycle order, so its
        // listeners are taken down.
        controller?.pause()?.stop()?.destroy()
        // LocationUtil is reached through getInstance rather than owned by the activity, so
        // onDestroy is called here to keep this test's location state from reaching the next test.
        LocationUtil.getInstance().onDestroy()
    }

    /** MainActivity with the given sensors, switched to the compass tab. */
    private fun startCompass(vararg types: Int) {
        // The config and the fine-location permission are set before create, so the activity sees
        // them from its first lifecycle step.
        CacheUtils.setConfigs(mapOf("FREE" to "true"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        main = controller!!.get()
        val sensorManager = shadowOf(main.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        for (type in types) {
            // Sensors are added after create but before start and resume, so they already exist
            // when the compass tab registers its listeners.
            sensors[type] = ShadowSensor.newInstance(type).also { sensorManager.addSensor(it) }
        }
        controller!!.start().postCreate(null).resume().visible()
        // llMenu3 switches to the compass tab; the idle call then lets the pending fragment work
        // finish before any view is read.
        main.findViewById<View>(R.id.llMenu3).performClick()
        TestSupport.idle()
    }

    private fun send(type: Int, vararg values: Float) {
        val sensorManager = shadowOf(main.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Every event carries timestamp 1 and the values exactly as given; the listeners
        // registered for that sensor receive it.
        sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensors[type]!!).setValues(values).setTimestamp(1).build()
        )
    }

    /** A device lying flat whose top points at the given heading (degrees clockwise from north). */
    private fun rotationVectorFor(heading: Double) {
        // Quaternion for a turn of -heading about the screen's z axis. For heading 90, half =
        // -π/4, giving (0, 0, -0.7071, 0.7071), which points the top east; heading 0 gives (0, 0,
        // 0, 1), top north.
        val half = Math.toRadians(-heading) / 2
        send(Sensor.TYPE_ROTATION_VECTOR, 0f, 0f, sin(half).toFloat(), cos(half).toFloat())
    }

    private fun accelerometerAndMagnetometerFor(heading: Double) {
        val h = Math.toRadians(heading)
        // Gravity only on +z: the device lies flat, face up.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // A horizontal field of 30 turned by the heading, plus -40 on z. Heading 0 gives (0, 30,
        // -40), north along the top; heading 90 gives (-30, 0, -40), north to the left, so the top
        // faces east.
        send(Sensor.TYPE_MAGNETIC_FIELD, (-30 * sin(h)).toFloat(), (30 * cos(h)).toFloat(), -40f)
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun headingLockLocationPressureAndLevelButton() {
        // With a rotation vector sensor present, the heading comes from it; the pressure sensor
        // makes the pressure row show.
        startCompass(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PRESSURE)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 39.9087
                // A negative longitude checks the hemisphere letter, and the altitude checks
                // rounding.
                longitude = -116.3975
                altitude = 43.56
                time = System.currentTimeMillis()
            })
        TestSupport.idle()
        val dial = main.findViewById<CompassView>(R.id.mCompassView)

        rotationVectorFor(90.0)
        // 90° is shown as 东 (east); 225° below is shown as 西南 (southwest).
        assertEquals("90°", text(R.id.tvAngle))
        assertEquals("东", text(R.id.tvDirection))
        rotationVectorFor(225.0)
        assertEquals("225°", text(R.id.tvAngle))
        assertEquals("西南", text(R.id.tvDirection))

        // Locking changes the button label to 解锁 (unlock). While locked, a 300° event leaves both
        // the dial and the angle text at 225.
        main.findViewById<View>(R.id.tvLock).performClick()
        assertEquals("解锁", text(R.id.tvLock))
        rotationVectorFor(300.0)
        assertEquals(225f, dial.getmDegree(), 0.5f)
        assertEquals("225°", text(R.id.tvAngle))
        // Unlocking restores 锁定 (lock). A new event is sent because the dial follows only readings
        // that arrive after unlocking: 300° gives 西北 (northwest).
        main.findViewById<View>(R.id.tvLock).performClick()
        assertEquals("锁定", text(R.id.tvLock))
        rotationVectorFor(300.0)
        assertEquals(300f, dial.getmDegree(), 0.5f)
        assertEquals("西北", text(R.id.tvDirection))

        assertEquals(View.GONE, main.findViewById<View>(R.id.notLocationTip).visibility)
        // Coordinates are shown as absolute values with six decimals and a hemisphere letter:
        // -116.3975 becomes 116.397500°W. Altitude uses one decimal: 43.56 becomes 43.6m.
        assertEquals("39.908700°N", text(R.id.tvLatitude))
        assertEquals("116.397500°W", text(R.id.tvLongitude))
        assertEquals("43.6m", text(R.id.tvAltitude))

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.airPressureLayout).visibility)
        // Pressure is shown with one decimal: 1013.25 becomes 1013.3hPa.
        send(Sensor.TYPE_PRESSURE, 1013.25f)
        assertEquals("1013.3hPa", text(R.id.tvAirPressure))

        main.findViewById<View>(R.id.ivLevel).performClick()
        // The level button is checked through the intent it starts, not by running LevelActivity.
        assertEquals(LevelActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun directionSectorsChangeHalfwayBetweenNamesAndRoundedDegreesWrapTo0() {
        // No rotation vector and no pressure sensor: the heading comes from accelerometer and
        // magnetometer, and the pressure row is hidden; no location yet shows the tip.
        startCompass(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        assertEquals(View.GONE, main.findViewById<View>(R.id.airPressureLayout).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.notLocationTip).visibility)

        // Names change halfway between named directions, at odd multiples of 22.5°: 22.4 is north
        // and 22.6 is northeast. The degree text is rounded, so 359.6 rounds to 360 and wraps to
        // 0°.
        val expected = listOf(
            22.4 to "22° 北", 22.6 to "23° 东北", 67.4 to "67° 东北", 67.6 to "68° 东",
            337.4 to "337° 西北", 337.6 to "338° 北", 359.6 to "0° 北"
        )
        for ((heading, shown) in expected) {
            accelerometerAndMagnetometerFor(heading)
            assertEquals("heading $heading", shown, text(R.id.tvAngle) + " " + text(R.id.tvDirection))
        }
    }
}
