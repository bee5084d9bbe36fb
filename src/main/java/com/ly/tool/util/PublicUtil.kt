/*
 * Answers questions about this app and device through the PackageManager and settings of the
 * application that ToolModuleInit holds. It also offers half-up rounding and bitmap scaling. The
 * device id falls back to a random id stored in SpUtils.
 */
package com.ly.tool.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.Settings
import com.ly.tool.base.ToolModuleInit
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

object PublicUtil {

    /**
     * Each use reads ToolModuleInit.app afresh, so every helper here depends on it being
     * available.
     */
    private val app get() = ToolModuleInit.app

    @JvmStatic
    fun getAppName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    @JvmStatic
    fun getAppInfo(): PackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * A manifest meta-data value as text, or "" when the key is missing.
     */
    @JvmStatic
    fun metadata(key: String): String {
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /**
     * BigDecimal(double) takes the binary value exactly, so 2.675, stored just below that, rounds
     * to 2.67 at scale 2, not 2.68.
     */
    @JvmStatic
    fun round(value: Double, scale: Int): Double = BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun round(value: Float, scale: Int): Float = BigDecimal(value.toDouble()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    @JvmStatic
    fun changeBitmapSize(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception maps to false.
     */
    @JvmStatic
    fun checkApkExist(packageName: String): Boolean = try {
        app.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The device's Android id, or a random id kept in SpUtils when there is none.
     */
    val uniqueId: String
        get() {
            val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty()) {
                return androidId
            }
            // Only reached when ANDROID_ID is null or empty. The random id is then stored, so
            // later calls return the same value.
            var id = SpUtils["UNIQUE_ID", ""] as String
            if (id.isEmpty()) {
                // A UUID without dashes gives 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "")
                SpUtils.put("UNIQUE_ID", id)
            }
            return id
        }
}
