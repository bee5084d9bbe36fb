package com.ly.tool.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Hands an image or a text to Android's share chooser.
 */
object ShareFileUtils {

    /**
     * The bitmap is written as a PNG to the cache and shared through the app's FileProvider.
     */
    @JvmStatic
    fun shareImg(context: Context, title: String, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        val file = File(dir, "share.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun shareText(context: Context, title: String, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, title))
    }
}
