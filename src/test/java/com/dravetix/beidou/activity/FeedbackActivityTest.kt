/*
 * Drives the feedback form. A blank phone, blank text and a phone of the wrong length each get
 * their own toast, and the counter tracks the text length out of 200. An accepted submission
 * clears both fields and thanks the user after a delay.
 */
package com.dravetix.beidou.activity

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private var controller: ActivityController<FeedbackActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun feedbackChecksPhoneAndTextThenClearsAndThanks() {
        controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = controller!!.get()
        val b = activity.binding
        // Returns the latest toast, so a submit that shows no toast would return the previous one.
        fun submit(phone: String, text: String): String? {
            b.etPhone.setText(phone)
            b.etContent.setText(text)
            b.llSubmit.performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("意见反馈", activity.title)
        assertEquals("请输入手机号码", submit(" ", "很好用"))
        assertEquals("请输你的反馈内容", submit("13800138000", " "))
        // Ten digits instead of eleven. The counter below follows the last text set (3
        // characters), even though this submit was refused.
        assertEquals("请输入正确的手机号码", submit("1380013800", "很好用"))
        assertEquals("3/200", b.tvInputNumber.text.toString())

        submit("13800138000", "定位很快，地图清楚")
        assertEquals("9/200", b.tvInputNumber.text.toString())
        // The count is still 9 right after the submit, so clearing waits on posted work; 1200 ms
        // of main-looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals("", b.etPhone.text.toString())
        assertEquals("", b.etContent.text.toString())
        assertEquals("0/200", b.tvInputNumber.text.toString())
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
    }
}
