/*
 * Checks UseTimeChargeUtil's trial countdown and its pay prompt on a bare AppCompatActivity.
 * RxJava's computation scheduler is swapped for a TestScheduler, so the countdown moves only when
 * passSeconds advances it. judge writes the trial config and a start time, then runs judgeNeedPay.
 * shownPrompt reads the message of the latest dialog only if it is still showing.
 */
package com.dravetix.beidou.utils

import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravetix.beidou.TestSupport
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UseTimeChargeUtilTest {

    private val clock = TestScheduler()
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var util: UseTimeChargeUtil

    @Before
    fun setUp() {
        // The scheduler is swapped before the util is created, so any countdown it schedules uses
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        util = UseTimeChargeUtil(host.get())
    }

    @After
    fun tearDown() {
        // The countdown is disposed before the host is destroyed and the plugins are reset.
        util.countDownDispose()
        host.pause().stop().destroy()
        RxJavaPlugins.reset()
    }

    private fun judge(freeTimes: String, startedSecondsAgo: Long) {
        CacheUtils.setConfigs(mapOf("FREE_TIMES" to freeTimes, "FREE" to "false"))
        // The start time comes from the wall clock, so the trial has already run for
        // startedSecondsAgo when judgeNeedPay runs.
        SpUtils.put("USE_TIME", System.currentTimeMillis() - startedSecondsAgo * 1000)
        util.judgeNeedPay()
        TestSupport.idle()
    }

    private fun passSeconds(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        TestSupport.idle()
    }

    private fun shownPrompt(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun runningWindowPromptsOnlyWhenItEnds() {
        // A 1-minute trial started 30 s ago has 30 s left. After 25 s nothing shows; after 35 s in
        // total the prompt appears: 已超过体验时间… (trial time used up, buy membership).
        judge("1-MINUTE", 30)
        assertNull(shownPrompt())
        passSeconds(25)
        assertNull(shownPrompt())
        passSeconds(10)
        assertEquals("已超过体验时间，如需使用请购买会员，享受无限功能体验。", shownPrompt())
    }

    @Test
    fun malformedConfigNeitherPromptsNorCountsDown() {
        // "30MINUTE" has no hyphen. Even with the start 31 minutes back and an hour passed, no
        // dialog is ever created.
        judge("30MINUTE", 31 * 60L)
        passSeconds(3600)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
