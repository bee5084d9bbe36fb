/*
 * Walks register, login, logout and account deletion from the settings tab, with Screens starting
 * the activities that clicks open and a ToolStubServer answering their requests. Before each test,
 * setUp starts the server and registers bob/abc123 through ServiceApiKotlin, so the login and
 * taken-name cases find an account. Answers arrive asynchronously, so helpers fill the forms,
 * submit and wait until the screen finishes or a toast appears. Assertions read toasts, view text,
 * CacheUtils login state and server.hasUser. One test checks auto-login through LoginViewModel
 * without any screen.
 */
package com.dravetix.beidou.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dravetix.beidou.R
import com.dravetix.beidou.Screens
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.activity.MainActivity
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.RegisterActivity
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.stubserver.ToolStubServer
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account job from the settings tab of the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    private lateinit var server: ToolStubServer
    /**
     * Holds the activities it starts, so tearDown can close all of them with destroyAll.
     */
    private val screens = Screens()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // runBlocking keeps the test from starting until the account bob exists on the server.
        runBlocking { HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterUserDto("bob", "abc123")) }
    }

    @After
    fun tearDown() {
        // Screens are destroyed before the server stops, so no screen is left waiting on a dead
        // server.
        screens.destroyAll()
        server.stop()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        TestSupport.idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Fills the name and password fields (and the confirmation, where there is one), ticks the agreement, submits. */
    private fun Activity.submit(button: Int, name: String, password: String): Activity {
        findViewById<EditText>(R.id.etUsername).setText(name)
        findViewById<EditText>(R.id.etPassword).setText(password)
        // A nullable lookup, because the login screen has no confirmation field; the call is
        // simply skipped there.
        findViewById<EditText?>(R.id.etConfirmPassword)?.setText(password)
        findViewById<CheckBox>(R.id.cbProtocol).isChecked = true
        // Clearing toasts first means waitUntil only accepts this submission's answer, and
        // shownToastCount counts only that answer.
        ShadowToast.reset()
        click(button)
        // Success finishes the screen and failure shows a toast; either one ends the wait.
        TestSupport.waitUntil("the answer") { isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return this
    }

    private fun openSettings() = screens.start(MainActivity::class.java).apply { click(R.id.llMenu4) }

    private fun openLogin(main: MainActivity): LoginActivity {
        main.click(R.id.tvUsername)
        // LoginActivity is started from the exact intent MainActivity fired, so it receives the
        // same extras.
        return screens.start(LoginActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    private fun confirmTip() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrimary).performClick()
        TestSupport.idle()
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    private fun deleteAccount(main: MainActivity, password: String) {
        main.click(R.id.tvDeleteAccount)
        confirmTip()
        // After the confirmation tip, an AlertDialog asks for the password. Its field has no known
        // id, so it is found by searching the decor view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText(password)
        ShadowToast.reset()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil("the delete answer") { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun registerLoginShowsUserThenLogOutAndDeleteAccount() {
        val main = openSettings()
        // The logged-out labels read 您还未登录... (not logged in yet) and 点击登录 (tap to log in).
        assertEquals("您还未登录...", main.text(R.id.tvUsername))
        assertEquals("点击登录", main.text(R.id.tvMember))

        // Settings -> login -> register; the register screen hands the name and password back to login.
        val login = openLogin(main)
        login.click(R.id.tvRegister)
        // The register screen is opened for a result. Robolectric does not return that result by
        // itself, so receiveResult hands it back below, filling the login fields.
        val forResult = shadowOf(login).nextStartedActivityForResult
        val register = screens.start(RegisterActivity::class.java, forResult.intent).submit(R.id.tvRegister, "alice", "abc123")
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(register.isFinishing && server.hasUser("alice"))
        shadowOf(login).receiveResult(forResult.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertEquals("alice", login.text(R.id.etUsername))
        assertEquals("abc123", login.text(R.id.etPassword))

        login.submit(R.id.tvLogin, "alice", "abc123")
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        assertEquals("alice", main.text(R.id.tvUsername))
        // A logged-in account shows its name and 普通用户 (ordinary user).
        assertEquals("普通用户", main.text(R.id.tvMember))

        main.click(R.id.tvExit)
        confirmTip()
        // Logging out shows 退出成功, resets the name and hides the exit entry.
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertEquals("您还未登录...", main.text(R.id.tvUsername))
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvExit).visibility)

        assertTrue(openLogin(main).submit(R.id.tvLogin, "alice", "abc123").isFinishing)
        // Deleting with the right password shows 注销成功 and removes alice from the server. A later
        // login fails with 用户名或密码错误 (wrong name or password), and the login screen stays open.
        deleteAccount(main, "abc123")
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(server.hasUser("alice"))
        assertEquals("您还未登录...", main.text(R.id.tvUsername))
        assertFalse(openLogin(main).submit(R.id.tvLogin, "alice", "abc123").isFinishing)
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortNameWrongPasswordAndTakenNameAreRefused() {
        val login = openLogin(openSettings())
        // "bo" is shorter than the 3 to 11 characters the message asks for. A wrong password gets
        // the same generic error as an unknown name, and neither attempt logs in.
        login.submit(R.id.tvLogin, "bo", "abc123")
        assertEquals("请输入3-11位的用户名", ShadowToast.getTextOfLatestToast())
        login.submit(R.id.tvLogin, "bob", "abc124")
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing || CacheUtils.isLogin())

        login.click(R.id.tvRegister)
        val register = screens.start(RegisterActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent)
        // bob was registered in setUp, so this attempt shows 用户名已存在 (name taken) as its only
        // toast, and the screen stays open.
        register.submit(R.id.tvRegister, "bob", "abc123")
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(register.isFinishing)
        register.submit(R.id.tvRegister, "carol", "abc123")
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(register.isFinishing && server.hasUser("bob") && server.hasUser("carol"))
    }

    @Test
    fun deleteWithWrongPasswordKeepsTheAccount() {
        val main = openSettings()
        assertTrue(openLogin(main).submit(R.id.tvLogin, "bob", "abc123").isFinishing)
        // A wrong password shows 密码错误 and keeps both the account and the login.
        deleteAccount(main, "abc999")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(server.hasUser("bob") && CacheUtils.isLogin())
        assertEquals("bob", main.text(R.id.tvUsername))
    }

    @Test
    fun autoLoginKeepsTheCachedPassword() {
        // The credentials are cached with the flag true before the view model runs, and auto-login
        // must leave the cached password unchanged.
        CacheUtils.setUserNamePassword("bob", "abc123", true)
        val viewModel = LoginViewModel()
        viewModel.autoLoginLaunch()
        TestSupport.waitUntil("the auto-login") { viewModel.loginAutoLiveData.value != null }
        assertTrue(CacheUtils.isLogin())
        assertEquals("abc123", CacheUtils.getUserPassword().password)
    }
}
