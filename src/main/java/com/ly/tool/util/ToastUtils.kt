/*
 * Shows a short toast on the application context; null shows empty text.
 */
package com.ly.tool.util

import android.widget.Toast
import com.ly.tool.base.ToolModuleInit

object ToastUtils {
    @JvmStatic
    fun show(message: String?) {
        Toast.makeText(ToolModuleInit.app, message ?: "", Toast.LENGTH_SHORT).show()
    }
}
