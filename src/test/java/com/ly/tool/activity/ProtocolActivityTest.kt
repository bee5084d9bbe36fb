/*
 * Robolectric test that opens ProtocolActivity once for each agreement type passed as EXTRA_TYPE
 * and checks its title and the page its WebView loads. For each type, the URL's last path segment
 * must be the expected HTML file and its n and gs query parameters must equal fixed strings.
 */
package com.ly.tool.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.ly.tool.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolActivityTest {

    @Test
    fun eachAgreementOpensWithItsTitleAndPage() {
        val expected = mapOf(
            ProtocolActivity.USER_AGREEMENT to ("用户协议" to "user_agreement.html"),
            ProtocolActivity.PROTOCOL to ("隐私政策" to "app_info.html"),
            ProtocolActivity.VIP_AGREEMENT to ("会员服务协议" to "vip_agreement.html"),
            ProtocolActivity.SDK_SHARE_AGREEMENT to ("第三方SDK共享清单" to "app_other_sdk.html"),
            ProtocolActivity.INFO_AGREEMENT to ("个人信息收集清单" to "app_personal.html")
        )
        for ((type, page) in expected) {
            val intent = Intent(RuntimeEnvironment.getApplication(), ProtocolActivity::class.java)
                .putExtra("EXTRA_TYPE", type)
            // setup takes the activity through create, start and resume, so the title is set and a
            // URL has been loaded before either is read.
            val controller = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup()
            val activity = controller.get()
            assertEquals(page.first, activity.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
            val url = Uri.parse(shadowOf(activity.binding.webView).lastLoadedUrl)
            assertEquals(page.second, url.lastPathSegment)
            assertEquals("北斗助手", url.getQueryParameter("n"))
            assertEquals("北斗助手工作室", url.getQueryParameter("gs"))
            // Each activity is destroyed before the next type is opened.
            controller.pause().stop().destroy()
        }
    }
}
