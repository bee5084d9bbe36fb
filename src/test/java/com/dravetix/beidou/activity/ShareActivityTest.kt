/*
 * Decodes the QR code that the share screen draws and checks its text. The code holds the
 * configured download URL when the stub server's configs are cached, otherwise the app name.
 * Sharing then starts a chooser that wraps an ACTION_SEND of a PNG image.
 */
package com.dravetix.beidou.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.dravetix.beidou.TestSupport
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ly.tool.stubserver.ToolStubServer
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    private var controller: ActivityController<ShareActivity>? = null
    private var server: ToolStubServer? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server?.stop()
    }

    /** Opens the share screen and reads its QR code once it is drawn. */
    private fun openAndDecode(): String {
        controller = Robolectric.buildActivity(ShareActivity::class.java).setup()
        val image = controller!!.get().binding.ivQrCode
        // The image is set after setup, so the test polls until it holds a bitmap.
        TestSupport.waitUntil("the QR code") { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Reads the ARGB pixels row by row into one array, the layout RGBLuminanceSource takes.
        // decode throws if it finds no QR code.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun shareShowsTheDownloadUrlAsQrCodeAndSharesIt() {
        server = TestSupport.startServer()
        // The fetch answers asynchronously, so the wait ends only once a download URL is cached.
        LoginViewModel().getConfigs()
        TestSupport.waitUntil("the configs") { CacheUtils.getConfig("app_download_url", "") != "" }

        assertEquals("https://download.example/beidou-helper.apk", openAndDecode())
        val activity = controller!!.get()
        assertEquals("分享应用", activity.title)
        activity.binding.tvShare.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
    }

    @Test
    fun withoutDownloadUrlTheQrCodeCarriesTheAppName() {
        // No server is started and nothing is fetched here, so no download URL is cached and the
        // app name is used.
        assertEquals("北斗助手", openAndDecode())
    }
}
