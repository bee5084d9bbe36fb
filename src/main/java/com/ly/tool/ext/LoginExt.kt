package com.ly.tool.ext

import android.content.Context
import com.ly.tool.activity.LoginActivity
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.util.CacheUtils

/**
 * Logged in: runs block. Not logged in: the not-logged-in tip, whose login button opens LoginActivity and
 * whose cancel runs cancel.
 */
fun ensureLogin(context: Context, block: () -> Unit, cancel: () -> Unit) {
    if (CacheUtils.isLogin()) {
        block()
    } else {
        NotLoginTip.instance.show(context, { context.startActivity<LoginActivity>() }, cancel)
    }
}
