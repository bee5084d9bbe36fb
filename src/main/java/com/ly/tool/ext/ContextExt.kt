/*
 * Adds Context helpers: toasts that replace any toast still on screen, a typed activity start that
 * adds flags and extras, and a conditional apply.
 */
package com.ly.tool.ext

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/**
 * 吐司
 */
var toast: Toast? = null
fun Context.toast(message: Int) {
    // Cancelling the shared previous toast first leaves only the latest message visible; the new
    // toast is built on applicationContext rather than on this context.
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
    toast?.show()
}

fun Context.toast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
    toast?.show()
}

fun Context.toastLong(message: String) {
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
    toast?.show()
}

fun Context.toast(message: String, duration: Int) {
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, duration)
    toast?.show()
}
/**
 * 跳转
 */
inline fun <reified T : Activity> Context.startActivity(
    flags: Int? = null,
    extras: Bundle? = null
) {
    // A Service has no activity task, so starting an activity from one needs
    // FLAG_ACTIVITY_NEW_TASK.
    startActivity(Intent(this, T::class.java).applyIf(this is Service) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.applyIf(flags != null) {
        addFlags(flags!!)
    }.applyIf(extras != null) {
        putExtras(extras!!)
    }
    )
}

/**
 * Without this name the function would share the JVM signature toast(Context, String) with the
 * extension above.
 */
@JvmName("toastIn")
fun toast(context: Context, message: String) {
    context.toast(message)
}

/**
 * Runs block on this only when condition holds; returns this either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        block()
    }
    return this
}
