/*
 * Covers the welcome screen's consent step against the stub server. On first start, agreeing
 * fetches configs and opens the guide, and later starts go straight to main without asking.
 * Refusing closes the screen without fetching and asks again on the next start. Cached credentials
 * are logged in before the guide opens. Screens keeps every activity a test starts so that
 * tearDown can close them all.
 */
package com.dravetix.beidou.activity

import android.app.Activity
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.dravetix.beidou.R
import com.dravetix.beidou.Screens
import com.dravetix.beidou.TestSupport
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.stubserver.ToolStubServer
import com.ly.tool.util.CacheUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private lateinit var server: ToolStubServer
    private val screens = Screens()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        screens.destroyAll()
        server.stop()
    }

    private fun consentDialog(): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * Polls because the next screen starts only after background work. Each read of
     * nextStartedActivity takes that intent off the queue, so the returned class name is not seen
     * again.
     */
    private fun waitForStart(activity: Activity, what: String): String {
        var started: String? = null
        TestSupport.waitUntil(what) {
            started = shadowOf(activity).nextStartedActivity?.component?.className
            started != null
        }
        return started!!
    }

    @Test
    fun firstStartAsksConsentFetchesConfigsOpensGuideAndSecondStartGoesToMain() {
        val welcome = screens.start(WelcomeActivity::class.java)
        val dialog = consentDialog()!!
        val agree: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("同意", agree.text.toString())
        agree.performClick()

        assertEquals(GuidePageActivity::class.java.name, waitForStart(welcome, "the guide"))
        assertTrue(welcome.isFinishing)
        // This matches what the stub server serves, so the configs were fetched and cached.
        assertEquals("800000000", CacheUtils.getConfig("KEFU_QQ", ""))

        val guide = screens.start(GuidePageActivity::class.java)
        guide.findViewById<android.view.View>(R.id.ivJump).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        // Clearing the dialog record keeps the first start's dialog from counting as a new one.
        ShadowDialog.reset()
        val second = screens.start(WelcomeActivity::class.java)
        assertNull(consentDialog())
        // The consent choice persists, so this start skips the dialog and opens main.
        assertEquals(MainActivity::class.java.name, waitForStart(second, "main on the second start"))
        assertTrue(second.isFinishing)
    }

    @Test
    fun rejectClosesAndNextStartAsksAgain() {
        val welcome = screens.start(WelcomeActivity::class.java)
        consentDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
        // Empty, so no configs were fetched after the refusal.
        assertEquals("", CacheUtils.getConfig("KEFU_QQ", ""))

        ShadowDialog.reset()
        screens.start(WelcomeActivity::class.java)
        assertTrue(consentDialog() != null)
    }

    @Test
    fun cachedCredentialsLogInBeforeMain() {
        runBlocking { HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterUserDto("tester", "123456")) }
        // The credentials are cached before the start, so the welcome flow finds them and logs in.
        CacheUtils.setUserNamePassword("tester", "123456", true)
        val first = screens.start(WelcomeActivity::class.java)
        consentDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(GuidePageActivity::class.java.name, waitForStart(first, "the guide"))
        // Login has finished by the time the guide starts, and the cached login data holds a
        // token.
        assertTrue(CacheUtils.isLogin())
        assertEquals("tester", CacheUtils.getUserName())
        assertFalse(CacheUtils.getLoginData().token.isNullOrEmpty())
    }
}
