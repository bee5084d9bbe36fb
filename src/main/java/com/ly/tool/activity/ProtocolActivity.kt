/*
 * Shows one of five legal documents in a WebView, chosen by the EXTRA_TYPE int that the
 * companion's startIntent writes. Before loading, init exposes the app name, company name and a
 * customer-service QQ to page scripts as "DuanZiObject". It then builds the page URL from the app
 * name and manifest metadata. A type outside the five constants matches no branch, so no title is
 * set and nothing is loaded.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil

/**
 * 用户协议
 */
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    /**
     * Holds USER_AGREEMENT only until init replaces it with the intent extra.
     */
    private var type = USER_AGREEMENT

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra falls back to USER_AGREEMENT.
        type = intent.getIntExtra("EXTRA_TYPE", USER_AGREEMENT)
        val webView = binding.webView
        val appName = PublicUtil.getAppName()
        val companyName = PublicUtil.metadata("COMPANY_NAME")
        // The script interface takes its QQ from CacheUtils.getConfig, with the metadata value as
        // the second argument. The URLs below read KEFU_QQ from metadata directly, so the two
        // values can differ.
        val keFuQQ =
            CacheUtils.getConfig(SysConfigEnum.KEFU_QQ.keyName, PublicUtil.metadata("KEFU_QQ"))
        // Registered before any loadUrl call, so the object is already attached when the page's
        // scripts run.
        webView.addJavascriptInterface(JsInterface(appName, companyName, keFuQQ), "DuanZiObject")
        val webSettings = binding.webView.settings
        // JavaScript must be on for page scripts, and with them the interface above, to run at
        // all.
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        // The first three documents pass n, gs, qq, dz and dh in the query. The two lists further
        // down pass only n, gs and qq.
        if (type == USER_AGREEMENT) { // 用户协议
            setTitle("用户协议")
            binding.webView.loadUrl("https://privacy.appdocs.example/user_agreement.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata("COMPANY_NAME") + "&qq=" + PublicUtil.metadata("KEFU_QQ") + "&dz=" + PublicUtil.metadata("COMPANY_ADDRESS") + "&dh=" + PublicUtil.metadata("PHONE"))
        } else if (type == PROTOCOL) { // 隐私政策
            setTitle("隐私政策")
            binding.webView.loadUrl("https://privacy.appdocs.example/app_info.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata("COMPANY_NAME") + "&qq=" + PublicUtil.metadata("KEFU_QQ") + "&dz=" + PublicUtil.metadata("COMPANY_ADDRESS") + "&dh=" + PublicUtil.metadata("PHONE"))
        } else if (type == VIP_AGREEMENT) { // 会员服务协议
            setTitle("会员服务协议")
            binding.webView.loadUrl("https://privacy.appdocs.example/vip_agreement.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata("COMPANY_NAME") + "&qq=" + PublicUtil.metadata("KEFU_QQ") + "&dz=" + PublicUtil.metadata("COMPANY_ADDRESS") + "&dh=" + PublicUtil.metadata("PHONE"))
        } else if (type == SDK_SHARE_AGREEMENT) { // 第三方SDK共享清单
            setTitle("第三方SDK共享清单")
            binding.webView.loadUrl("https://privacy.appdocs.example/app_other_sdk.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata("COMPANY_NAME") + "&qq=" + PublicUtil.metadata("KEFU_QQ"))
        } else if (type == INFO_AGREEMENT) { // 个人信息收集清单
            setTitle("个人信息收集清单")
            binding.webView.loadUrl("https://privacy.appdocs.example/app_personal.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata("COMPANY_NAME") + "&qq=" + PublicUtil.metadata("KEFU_QQ"))
        }
    }

    /**
     * No view model is observed here, so the override is empty.
     */
    override fun createObserver() {}

    class JsInterface constructor(appName: String, companyName: String, qq: String) {
        @get:JavascriptInterface
        var appName: String = appName

        @get:JavascriptInterface
        val companyName: String = companyName

        @get:JavascriptInterface
        val keFuQQ: String = qq

    }


    /**
     * These values travel as the EXTRA_TYPE extra and select the branch in init.
     */
    companion object {
        const val USER_AGREEMENT = 1
        const val PROTOCOL = 2
        const val VIP_AGREEMENT = 3
        const val SDK_SHARE_AGREEMENT = 4
        const val INFO_AGREEMENT = 5

        /**
         * LoginActivity and RegisterActivity pass their own activity as the context.
         */
        fun startIntent(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra("EXTRA_TYPE", type)
            context.startActivity(intent)
        }
    }

}
