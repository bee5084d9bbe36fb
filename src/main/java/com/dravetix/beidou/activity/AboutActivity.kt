/*
 * Fills an about screen from the app's package info and manifest metadata. The customer-service QQ
 * row and the app filing-number row are each hidden when their metadata is missing. The
 * filing-number row is underlined and opens the public filing-lookup page in a browser when
 * tapped. createObserver is empty because this screen observes no view-model data.
 */
package com.dravetix.beidou.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ly.tool.util.PublicUtil
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityAboutBinding

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        title = "关于我们"
        binding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        binding.tvAppVersion.text = "V " + PublicUtil.getAppInfo().versionName
        binding.tvAppName.text = PublicUtil.getAppName()
        val qq = PublicUtil.metadata("KEFU_QQ")
        binding.tvQQ.text = "客服QQ：$qq"
        // The text is set first even when qq is null, so it would read "null", but the row is then
        // hidden. A whitespace-only value also counts as empty here, while the filing-number check
        // below hides the row only on null or "".
        binding.tvQQ.visibility = if (qq == null || qq.trim { it <= ' ' } == "") View.GONE else View.VISIBLE
        val appNo = PublicUtil.metadata("APP_NO")
        binding.tvAppNo.text = "APP备案号：$appNo"
        binding.tvAppNo.visibility = if (TextUtils.isEmpty(appNo)) View.GONE else View.VISIBLE
        // Adds the underline flag with OR so the existing paint flags are kept.
        binding.tvAppNo.paintFlags = binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAppNo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    override fun createObserver() {

    }
}
