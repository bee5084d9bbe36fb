/*
 * Stores values in the private preferences file tool_sp of ToolModuleInit.app, picking the typed
 * getter or setter from the runtime type of the default or value.
 */
package com.ly.tool.util

import android.content.Context
import android.content.SharedPreferences
import com.ly.tool.base.ToolModuleInit

/**
 * Key-value settings over SharedPreferences. A read returns a value of the default's type.
 */
object SpUtils {

    private val sp: SharedPreferences
        get() = ToolModuleInit.app.getSharedPreferences("tool_sp", Context.MODE_PRIVATE)

    /**
     * Anything not Boolean, Long, Int or Float is read as a string via toString, e.g. a Double
     * default of 1.5 reads back as the String "1.5".
     */
    @JvmStatic
    operator fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Long -> sp.getLong(key, default)
        is Int -> sp.getInt(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, while reads made right after it already see the
        // new value.
        editor.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
