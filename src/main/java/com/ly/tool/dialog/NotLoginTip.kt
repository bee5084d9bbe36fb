/*
 * Shows one shared not-logged-in prompt with login and cancel buttons, and can dismiss it. The
 * builder lives in the companion, so show and cancel on the lazy singleton act on the same dialog.
 */
package com.ly.tool.dialog

import android.content.Context

class NotLoginTip private constructor() {

    companion object {

        private var dialogTextViewBuilder: DialogTextViewBuilder? = null


        val instance: NotLoginTip by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NotLoginTip()
        }
    }

    fun show(ctx: Context, confirm: (() -> Unit) = {}, cancel: (() -> Unit) = {}) {
        // Returns early while an earlier prompt is still showing, so repeated calls don't stack
        // dialogs.
        if (dialogTextViewBuilder != null && dialogTextViewBuilder?.alertDialog?.isShowing!!) {
            return
        }
        dialogTextViewBuilder = DialogTextViewBuilder.Builder(ctx, "提示", "您还未登录，请先登录/注册账号！", "登录")
            .twoButton("取消").listener(object : DialogTextViewBuilder.DialogOnClickListener {
                override fun oneClick() {
                    confirm()
                }

                override fun twoClick() {
                    cancel()
                }
            })
            .isCancelable().build(false)
    }

    fun cancel() {
        if (dialogTextViewBuilder != null && dialogTextViewBuilder?.alertDialog?.isShowing!!) {
            dialogTextViewBuilder?.alertDialog?.dismiss()
        }
    }
}
