/*
 * Runs the main screen with a 30-minute free-trial config, so the tip toast gives 1800 seconds.
 * Each bottom menu item brings up its own fragment as the only resumed one and lights only its own
 * icon and label. The back key exits only on a second press within two seconds. start() must run
 * in every test, since tearDown closes the lateinit controller that start() sets.
 */
package com.dravetix.beidou.activity

import android.widget.ImageView
import android.widget.TextView
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.fragment.CompassFragment
import com.dravetix.beidou.fragment.HomeFragment
import com.dravetix.beidou.fragment.MapFragment
import com.dravetix.beidou.fragment.SettingFragment
import com.ly.tool.util.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        // The configs are set before the build, since the screen reads them while starting.
        CacheUtils.setConfigs(mapOf("FREE_TIMES" to "30-MINUTE", "FREE" to "false"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.idle()
        return controller.get()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun menuShowsEachPageAndHighlightsOnlyItsItemThenBackTwiceExits() {
        val main = start()
        assertEquals("现在是免费体验状态，时间为：1800秒", ShadowToast.getTextOfLatestToast())
        val items = listOf(R.id.llMenu1, R.id.llMenu2, R.id.llMenu3, R.id.llMenu4)
        val icons = listOf(R.id.ivMenu1, R.id.ivMenu2, R.id.ivMenu3, R.id.ivMenu4)
        val labels = listOf(R.id.tvMenu1, R.id.tvMenu2, R.id.tvMenu3, R.id.tvMenu4)
        val grey = listOf(R.drawable.menu1, R.drawable.menu2, R.drawable.menu3, R.drawable.menu4)
        val lit = listOf(R.drawable.menu11, R.drawable.menu21, R.drawable.menu31, R.drawable.menu41)
        val pages = listOf(HomeFragment::class.java, MapFragment::class.java, CompassFragment::class.java, SettingFragment::class.java)

        // The order 3, 1, 2, 0 leaves the starting page and returns to it last, so each item is
        // checked right after a different one was selected.
        for (selected in listOf(3, 1, 2, 0)) {
            main.findViewById<android.view.View>(items[selected]).performClick()
            TestSupport.idle()
            // single fails if a page left behind is still resumed, so switching must pause the
            // page it leaves.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(pages[selected], shown.javaClass)
            for (i in 0..3) {
                val icon = main.findViewById<ImageView>(icons[i])
                val label = main.findViewById<TextView>(labels[i])
                assertEquals("icon $i with $selected selected", if (i == selected) lit[i] else grey[i], shadowOf(icon.drawable).createdFromResId)
                // Selected labels are opaque white and the others 0xFF848489. Icons are compared
                // by the resource id each drawable was created from.
                assertEquals("label $i with $selected selected", if (i == selected) 0xFFFFFFFF.toInt() else 0xFF848489.toInt(), label.currentTextColor)
            }
        }

        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAgainAfterTwoSecondsOnlyToastsAgain() {
        val main = start()
        main.onBackPressed()
        // With the toasts cleared, the assert below can only see a toast from the second press.
        ShadowToast.reset()
        // MainActivity measures the two seconds with System.currentTimeMillis, the real clock here.
        Thread.sleep(2100)
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
