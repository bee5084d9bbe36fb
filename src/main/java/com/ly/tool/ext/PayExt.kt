/*
 * Gates a feature behind PayUtil.ensureUse: runs the callback when use is allowed; otherwise one
 * overload offers a dialog leading to PayActivity.
 */
package com.ly.tool.ext

import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ly.tool.activity.PayActivity
import com.ly.tool.dialog.DialogTextViewBuilder

/**
 * 体验一下
 */
fun Context.ensureUse(
    callback: () -> Unit,
    activityResultLauncher: ActivityResultLauncher<Intent>? = null
) {
    if (PayUtil.ensureUse()) {
        callback()
    } else {
        DialogTextViewBuilder
            .Builder(
                this,
                "温馨提示",
                "已超过体验时间，如需使用请购买会员，享受无限功能体验。",
                "购买会员"
            )
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.DialogOnClickListener {
                override fun oneClick() {
                    // A supplied launcher opens PayActivity so its result returns to the caller;
                    // without one it starts plainly.
                    if (activityResultLauncher != null) activityResultLauncher.launch(Intent(this@ensureUse, PayActivity::class.java))
                    else startActivity<PayActivity>()
                }

                override fun twoClick() {}
            }).build(false)
    }
}

/**
 * Calls passing only a callback resolve here, and a denied check does nothing.
 */
fun Context.ensureUse(callback: () -> Unit) {
    if (PayUtil.ensureUse()) {
        callback()
    }
}
