/*
 * Message dialogs built through a fluent Builder: build passes the Builder to a private
 * constructor that creates the AlertDialog, wires its buttons to the listener and shows it at
 * once. The positive button always exists; the negative one appears only when twoButton was given.
 */
package com.ly.tool.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog with one or two buttons. build shows it; the first button calls oneClick, the second
 * twoClick, and either closes it.
 */
class DialogTextViewBuilder private constructor(builder: Builder, canceledOnTouchOutside: Boolean) {

    val alertDialog: AlertDialog

    init {
        val dialogBuilder = AlertDialog.Builder(builder.context)
            .setTitle(builder.title)
            .setMessage(builder.content)
            .setCancelable(builder.cancelable)
            .setPositiveButton(builder.oneButton) { _, _ -> builder.listener?.oneClick() }
        // With twoButton left null, twoClick can never be called.
        if (builder.twoButton != null) {
            dialogBuilder.setNegativeButton(builder.twoButton) { _, _ -> builder.listener?.twoClick() }
        }
        alertDialog = dialogBuilder.create()
        // Passing true here also makes the dialog cancelable even if isCancelable was not called,
        // since Dialog.setCanceledOnTouchOutside turns cancelable on.
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        alertDialog.show()
    }

    interface DialogOnClickListener {
        fun oneClick()

        fun twoClick()
    }

    /**
     * Both clicks do nothing unless overridden.
     */
    open class ListenerRealize : DialogOnClickListener {
        override fun oneClick() {}

        override fun twoClick() {}
    }

    class Builder(val context: Context, val title: String, val content: String, val oneButton: String) {
        var twoButton: String? = null
        var listener: DialogOnClickListener? = null
        /**
         * False unless isCancelable is called, so by default the back key does not close the
         * dialog.
         */
        var cancelable = false

        fun twoButton(text: String): Builder {
            twoButton = text
            return this
        }

        fun listener(listener: DialogOnClickListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Lets the back key close the dialog.
         */
        fun isCancelable(): Builder {
            cancelable = true
            return this
        }

        fun build(canceledOnTouchOutside: Boolean): DialogTextViewBuilder = DialogTextViewBuilder(this, canceledOnTouchOutside)
    }
}
