/*
 * Checks the main screen's free trial against the stub server. The trial tip shows once, and after
 * the window ends a pay prompt appears. Its confirm sends a logged-out user to login and a
 * logged-in one to payment. startMain closes any earlier main screen and clears the toast and
 * dialog records, so each assert sees only the latest start. A second test runs several window
 * configs through the tip.
 */
package com.dravetix.beidou.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.stubserver.ToolStubServer
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTrialTest {

    private lateinit var server: ToolStubServer
    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so each use asks HttpUtils for the service again.
     */
    private val service get() = HttpUtils.getService(ServiceApiKotlin::class.java)

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        close()
        server.stop()
    }

    private fun close() {
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    /** A fresh start of the main screen (the previous one closed), with the toasts and dialogs it shows. */
    private fun startMain(): MainActivity {
        close()
        ShadowToast.reset()
        ShadowDialog.reset()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.idle()
        return controller!!.get()
    }

    /**
     * Null unless the latest dialog is a showing AlertDialog with the trial-ended message, so
     * other dialogs do not count.
     */
    private fun payPrompt(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "已超过体验时间，如需使用请购买会员，享受无限功能体验。"
    }

    /**
     * Subtracts the minutes from the stored USE_TIME (default 0), making the first use look that
     * much earlier.
     */
    private fun moveFirstStartBack(minutes: Long) =
        SpUtils.put("USE_TIME", SpUtils["USE_TIME", 0L] as Long - minutes * 60_000)

    @Test
    fun trialTipOnceThenPayPromptSendsToLoginOrToPay() {
        // The window comes from the stub server's configs, and the tip below shows it as 1800
        // seconds; 31 minutes back therefore passes its end.
        CacheUtils.setConfigs(runBlocking { service.configs(BaseDto()) }.data)
        startMain()
        assertEquals("现在是免费体验状态，时间为：1800秒", ShadowToast.getTextOfLatestToast())
        assertNull(payPrompt())
        startMain()
        // The second start shows no toast, since the tip is shown only once.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(payPrompt())

        moveFirstStartBack(31)
        var main = startMain()
        payPrompt()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast())
        val loginIntent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)

        // Registers the user on the stub server so the login below succeeds. The login screen is
        // built from the intent that main started.
        runBlocking { service.register(RegisterUserDto("grace", "abc123")) }
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.findViewById<EditText>(R.id.etUsername).setText("grace")
        login.findViewById<EditText>(R.id.etPassword).setText("abc123")
        login.findViewById<CheckBox>(R.id.cbProtocol).isChecked = true
        login.findViewById<View>(R.id.tvLogin).performClick()
        // Login waits on a network answer, so the test polls until the login screen finishes.
        TestSupport.waitUntil("login") { login.isFinishing }

        main = startMain()
        payPrompt()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals(PayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun trialTipCountsHoursAndOtherUnitsAsSecondsAndSkipsShortExpiredOrMalformedWindows() {
        // Each case gives the window, the minutes since first use, and the tip expected or null. 2
        // hours gives 7200 seconds. 30 seconds is too short, a 30-minute window begun 31 minutes
        // ago has ended, and a value without the dash is not read.
        val cases = listOf(
            Triple("2-HOUR", 0L, "现在是免费体验状态，时间为：7200秒"),
            Triple("90-SECOND", 0L, "现在是免费体验状态，时间为：90秒"),
            Triple("30-SECOND", 0L, null),
            Triple("30-MINUTE", 31L, null),
            Triple("30MINUTE", 0L, null)
        )
        for ((freeTimes, minutesAgo, tip) in cases) {
            CacheUtils.setConfigs(mapOf("FREE_TIMES" to freeTimes, "FREE" to "false"))
            // Resetting the once-only flag and the first-use time lets each case show its tip
            // afresh.
            SpUtils.put("FreeTimeTip", false)
            SpUtils.put("USE_TIME", System.currentTimeMillis() - minutesAgo * 60_000)
            startMain()
            assertEquals(freeTimes, tip, ShadowToast.getTextOfLatestToast())
        }
    }
}
