/*
 * Converts dp to pixels by screen density, rounded half up.
 */
package com.ly.tool.util

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
