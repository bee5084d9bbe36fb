package com.dravetix.beidou

import android.os.Looper
import com.ly.tool.stubserver.ToolStubServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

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
