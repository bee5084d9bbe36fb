/*
 * Shows a confirmation dialog with a title and optional body text, and reports a press of the
 * primary button through OnSelectorCallback; the secondary button only closes it. Views are built
 * in onCreate, so setListener can be chained before show.
 */
package com.dravetix.beidou.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dravetix.beidou.R
import com.dravetix.beidou.databinding.DialogTipBinding

class TipDialog(context: Context, val title: String, val content: String) : Dialog(context,
    R.style.dialog_translation
), View.OnClickListener {

    private var callback: OnSelectorCallback? = null

    fun setListener(callback: OnSelectorCallback) : TipDialog{
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding: DialogTipBinding = DialogTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps are ignored; the dialog closes through one of its two buttons.
        setCanceledOnTouchOutside(false)
        val window = window
        val params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        binding.tvTitle.text = title
        binding.tvContent.text = content
        // An empty content string hides the whole body area, leaving just the title and buttons.
        binding.contentLayout.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvPrimary.setOnClickListener(this)
        binding.tvSecondary.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSecondary -> dismiss()
            R.id.tvPrimary -> {
                // The callback is optional; with none set, the primary button just closes the
                // dialog.
                callback?.onSelected()
                dismiss()
            }
        }
    }

    interface OnSelectorCallback {

        fun onSelected()
    }
}
