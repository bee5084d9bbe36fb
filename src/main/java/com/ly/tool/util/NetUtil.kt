/*
 * Tells whether the active network is connected; no active network means false.
 */
package com.ly.tool.util

import android.content.Context
import android.net.ConnectivityManager

object NetUtil {
    @JvmStatic
    fun isNetWorkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
