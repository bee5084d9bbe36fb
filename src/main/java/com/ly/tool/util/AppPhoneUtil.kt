/*
 * Hides the soft keyboard from whichever view of the activity has focus.
 */
package com.ly.tool.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object AppPhoneUtil {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide from, so nothing happens.
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
