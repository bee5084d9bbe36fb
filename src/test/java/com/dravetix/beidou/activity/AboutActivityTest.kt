/*
 * Checks the about screen against the app's manifest metadata: name, version, support QQ number
 * and filing number, where a tap on the filing number opens a web page, and a blank QQ value hides
 * its row. Each test builds its own activity through open(), which keeps the controller so
 * tearDown can close it.
 */
package com.dravetix.beidou.activity

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private var controller: ActivityController<AboutActivity>? = null

    @After
    fun tearDown() {
        // Null when a test failed before open() ran, so there is then nothing to tear down.
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(): AboutActivity {
        controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
        return controller!!.get()
    }

    @Test
    fun aboutShowsNameVersionQqAndAppNumberFromTheManifest() {
        val activity = open()
        val b = activity.binding
        assertEquals("关于我们", activity.title)
        assertEquals("北斗助手", b.tvAppName.text.toString())
        assertEquals("V 12.0", b.tvAppVersion.text.toString())
        assertEquals("客服QQ：800012345", b.tvQQ.text.toString())
        assertEquals(View.VISIBLE, b.tvQQ.visibility)
        assertEquals("APP备案号：京ICP备00000000号-1A", b.tvAppNo.text.toString())
        b.tvAppNo.performClick()
        assertEquals("https://beian.miit.gov.cn/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aBlankQqHidesTheQqRow() {
        val app = RuntimeEnvironment.getApplication()
        // The metadata is changed before open(), since the activity reads it during setup. A
        // single space counts as blank, so the screen tests for blank, not only for empty.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("KEFU_QQ", " ")
        assertEquals(View.GONE, open().binding.tvQQ.visibility)
    }
}
