/*
 * Logs error messages through Android's Log under one fixed tag.
 */
package com.ly.tool.util

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
