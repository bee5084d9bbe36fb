package com.dravetix.beidou

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ly.tool.stubserver.ToolStubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helpers: the stand-in server on loopback with the base-URL setting pointed at it, and waiting for
 * work that comes back to the main looper (network answers, posted results).
 */
object TestSupport {

    fun startServer(): ToolStubServer {
        val server = ToolStubServer()
        System.setProperty("com.ly.tool.baseUrl", server.start(0))
        return server
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) {
                return
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for $what")
            }
            Thread.sleep(20)
        }
    }
}

/**
 * The screens a test starts (each set up and resumed), destroyed together, last first, after it.
 */
class Screens {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        TestSupport.idle()
        return controller.get()
    }

    fun destroyAll() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
    }
}
