package com.ly.tool.net

import com.ly.tool.BuildConfig

/**
 * Every request body names the app it comes from.
 */
open class BaseDto {
    var appId: String = BuildConfig.APPLICATION
}
