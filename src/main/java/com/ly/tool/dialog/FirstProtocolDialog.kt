/*
 * Builds a non-cancelable consent dialog whose message mixes plain text with two clickable,
 * coloured links; each link opens ProtocolActivity for its agreement type, and the buttons report
 * the choice to the listener.
 */
package com.ly.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.util.PublicUtil

/**
 * First-start consent to the user agreement and privacy policy: agree or reject, both linked.
 */
class FirstProtocolDialog(private val context: Context) {

    private var listener: ProtocolClickListener? = null

    fun setListener(listener: ProtocolClickListener) {
        this.listener = listener
    }

    fun show() {
        val text = SpannableStringBuilder()
        text.append("欢迎使用").append(PublicUtil.getAppName()).append("！请您阅读并同意")
        appendLink(text, "《用户协议》", ProtocolActivity.USER_AGREEMENT)
        text.append("和")
        appendLink(text, "《隐私政策》", ProtocolActivity.PROTOCOL)
        text.append("，同意后开始使用本应用。")
        // Not cancelable, so the back key and outside taps leave it open; only the two buttons
        // close it.
        val dialog = AlertDialog.Builder(context)
            .setTitle("用户协议和隐私政策")
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> listener?.onConsent() }
            .setNegativeButton("不同意") { _, _ -> listener?.onReject() }
            .show()
        // The message view exists only after show, and its spans receive clicks only once
        // LinkMovementMethod is set; if the view is not found the links stay inert.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, type: Int) {
        // start is taken before appending, so both spans cover just the label: with 20 characters
        // already in text and a 6-character label, they span 20 to 26.
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, type)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    interface ProtocolClickListener {
        fun onConsent()

        fun onReject()
    }
}
