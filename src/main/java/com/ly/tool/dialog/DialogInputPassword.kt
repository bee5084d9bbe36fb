/*
 * Shows a masked password prompt whose confirm button checks the input before calling the
 * listener.
 */
package com.ly.tool.dialog

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ly.tool.util.ToastUtils

/**
 * Asks for the account password; confirm hands the typed password and the dialog to the listener.
 */
class DialogInputPassword(private val context: Context) {

    private var listener: ((String, AlertDialog) -> Unit)? = null

    fun setListener(listener: (String, AlertDialog) -> Unit): DialogInputPassword {
        this.listener = listener
        return this
    }

    fun show(): AlertDialog {
        val input = EditText(context)
        input.hint = "请输入密码"
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val dialog = AlertDialog.Builder(context)
            .setTitle("请输入账号密码")
            .setView(input)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .show()
        // Set after show, since getButton returns the button only then; replacing the builder's
        // null handler keeps the dialog open when the password is empty, because a builder handler
        // would dismiss on every click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val password = input.text.toString()
            if (password.isEmpty()) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            // The listener runs before dismiss and may use the dialog it receives.
            listener?.invoke(password, dialog)
            dialog.dismiss()
        }
        return dialog
    }
}
