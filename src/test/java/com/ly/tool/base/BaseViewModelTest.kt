/*
 * Robolectric tests of request handling in the view models, run on a LoginActivity against a
 * ToolStubServer started fresh for each test. The first test logs in with an account the server
 * rejects and records the class names of the LoadState values posted, then stops the server and
 * repeats, so the request throws and must end in a toast. The second test passes a
 * CollectViewModel to the activity's useRequest and reads its result after TestSupport.idle.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dravetix.beidou.TestSupport
import com.dravetix.beidou.viewmodel.CollectViewModel
import com.ly.tool.R
import com.ly.tool.activity.LoginActivity
import com.ly.tool.net.common.LoadState
import com.ly.tool.stubserver.ToolStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private lateinit var server: ToolStubServer
    private lateinit var controller: ActivityController<LoginActivity>

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // setup takes the activity to resumed, so its views can be clicked at once.
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun login(activity: LoginActivity) {
        activity.findViewById<EditText>(R.id.etUsername).setText("nobody")
        activity.findViewById<EditText>(R.id.etPassword).setText("123456")
        activity.findViewById<CheckBox>(R.id.cbProtocol).isChecked = true
        // Toasts are cleared so each wait below stops on this attempt's toast.
        ShadowToast.reset()
        activity.findViewById<android.view.View>(R.id.tvLogin).performClick()
    }

    @Test
    fun failedRequestShowsProgressThenItsMessage() {
        val activity = controller.get()
        val states = ArrayList<String>()
        ViewModelProvider(activity)[com.ly.tool.viewmodel.LoginViewModel::class.java].loadStateLiveData
            .observeForever { states.add(it.javaClass.simpleName) }
        // observeForever may deliver the current value straight away; clearing leaves only the
        // states this login produces.
        states.clear()

        login(activity)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        TestSupport.waitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(progress.isShowing)
        // Exactly one Loading, then one Fail.
        assertEquals(listOf("Loading", "Fail"), states)

        // A request that throws (no server) fails with the exception's message instead of crashing.
        server.stop()
        login(activity)
        // The same ProgressDialog instance is expected to show again for the second attempt.
        assertTrue(progress.isShowing)
        TestSupport.waitUntil("the no-server toast") { ShadowToast.getTextOfLatestToast() != null }
        // Only non-empty is checked, since the text comes from the exception.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertFalse(progress.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun collectViewModelPostsItsResult() {
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[CollectViewModel::class.java]
        // The view model is handed to the activity's useRequest before getAllCollect runs.
        activity.useRequest(viewModel)
        viewModel.getAllCollect()
        TestSupport.idle()
        // collectResult must be 1 once idle returns, with no Fail state and no toast at all.
        assertEquals(1, viewModel.collectResult.value)
        assertFalse(viewModel.loadStateLiveData.value is LoadState.Fail)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
