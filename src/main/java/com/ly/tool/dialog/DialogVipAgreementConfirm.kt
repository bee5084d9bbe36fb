/*
 * A themed dialog whose agreement link opens ProtocolActivity and whose confirm button closes it,
 * then runs the stored callback.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import com.ly.tool.R
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.databinding.DialogVipAgreementConfirmBinding

/**
 * Asks to accept the VIP service agreement before paying; the link opens it, confirm runs the listener.
 */
class DialogVipAgreementConfirm(context: Context) : Dialog(context, R.style.dialog_translation) {

    /**
     * Inflated with the dialog's own inflater when the object is built, before init sets it as
     * content.
     */
    private val binding = DialogVipAgreementConfirmBinding.inflate(layoutInflater)
    private var onConfirm: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvProtocol.setOnClickListener {
            ProtocolActivity.startIntent(context, ProtocolActivity.VIP_AGREEMENT)
        }
        binding.tvConfirm.setOnClickListener {
            // Dismissed before the callback, so the callback runs with the dialog already closed.
            dismiss()
            onConfirm?.invoke()
        }
    }

    fun setOnConfirmClickListener(onConfirm: () -> Unit): DialogVipAgreementConfirm {
        this.onConfirm = onConfirm
        return this
    }
}
