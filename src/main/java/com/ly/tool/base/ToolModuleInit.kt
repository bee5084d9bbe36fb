package com.ly.tool.base

import android.app.Application
import android.content.Context

/**
 * Module start-up: keeps the application that the tool module's utils (preferences, toasts, package info) use.
 */
class ToolModuleInit {

    fun onCreate(application: Application, context: Context) {
        app = application
    }

    companion object {
        @JvmStatic
        lateinit var app: Application
    }
}
