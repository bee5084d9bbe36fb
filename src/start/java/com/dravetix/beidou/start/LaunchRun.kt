/*
 * Boots the app inside Robolectric, rendering with native graphics, and reports what the first
 * screen shows. The launcher activity is found by asking the package manager for a MAIN/LAUNCHER
 * intent in the app's package. It is then taken through its lifecycle, and the main looper is
 * drained so that posted work runs before inspection. The visible texts are collected by walking
 * the view tree. The activity's decor view, with any showing dialog drawn centred on top, is
 * rendered into a PNG.
 */
package com.dravetix.beidou.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: StartApp runs it. Opens the launcher activity that the manifest names (the application is the
 * manifest's too), prints the texts of the screen and of any dialog on it, and writes target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchRun {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no launcher activity is declared, which ends the run as a failure.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<Activity>
        println("application: ${app.javaClass.name}, launcher: ${info.name}")
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs the tasks posted to the main looper, such as a dialog shown from a post, so that
        // they show up in what follows.
        shadowOf(Looper.getMainLooper()).idle()

        println("screen texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
        // Only the most recently created dialog is considered.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("dialog texts:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }

        val decor = activity.window.decorView
        // The bitmap is sized from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        if (dialog != null && dialog.isShowing) {
            val dialogView = dialog.window!!.decorView
            // Centres the dialog: e.g. a 1080x1920 screen and a 900x600 dialog shift the canvas by
            // (90, 660).
            canvas.translate((decor.width - dialogView.width) / 2f, (decor.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        // The path is relative to the JVM's working directory.
        val out = File("target/start/screen.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(view: View): List<String> {
        // Hidden or gone views are skipped along with all their children.
        if (view.visibility != View.VISIBLE) {
            return emptyList()
        }
        val result = ArrayList<String>()
        // Blank texts are dropped, and the order follows a depth-first walk of the tree.
        if (view is TextView && view.text.isNotBlank()) {
            result.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                result.addAll(texts(view.getChildAt(i)))
            }
        }
        return result
    }
}
