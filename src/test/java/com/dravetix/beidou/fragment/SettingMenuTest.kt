/*
 * Opens the settings tab of MainActivity and clicks each entry in turn. For each one it checks,
 * through the next started intent, which activity is launched and that the manifest can resolve
 * it. It also collects the EXTRA_TYPE each agreement entry passes to ProtocolActivity, so that a
 * swapped or missing type shows up.
 */
package com.dravetix.beidou.fragment

import android.view.View
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.AboutActivity
import com.dravetix.beidou.activity.ExplainActivity
import com.dravetix.beidou.activity.FeedbackActivity
import com.dravetix.beidou.activity.MainActivity
import com.dravetix.beidou.activity.ShareActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingMenuTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun eachSettingsEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        activity.findViewById<View>(R.id.llMenu4).performClick()
        TestSupport.idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        // The pay entry is visible here because ivPayVip is clicked later in the loop.
        assertEquals(View.VISIBLE, page.payLayout.visibility)
        val entries = listOf(
            page.llCalibrationInstructions to ExplainActivity::class.java,
            page.tvFeedback to FeedbackActivity::class.java,
            page.tvAgreement to ProtocolActivity::class.java,
            page.tvPrivacyAgreement to ProtocolActivity::class.java,
            page.tvSdkShareAgreement to ProtocolActivity::class.java,
            page.tvInfoAgreement to ProtocolActivity::class.java,
            page.tvShare to ShareActivity::class.java,
            page.tvAbout to AboutActivity::class.java,
            page.ivPayVip to PayActivity::class.java
        )
        val agreementTypes = ArrayList<Int>()
        for ((view, screen) in entries) {
            view.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // A null result would mean no manifest entry matches the intent, even though the class
            // name is right.
            assertNotNull(activity.packageManager.resolveActivity(started, 0))
            if (screen == ProtocolActivity::class.java) {
                // The extra is read with a default of 0, so a missing extra shows as 0 against the
                // expected 1, 2, 4 and 5, in entry order.
                agreementTypes.add(started.getIntExtra("EXTRA_TYPE", 0))
            }
        }
        assertEquals(listOf(1, 2, 4, 5), agreementTypes)
    }
}
