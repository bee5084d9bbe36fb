package com.dravetix.beidou.start;

import com.ly.tool.stubserver.ToolStubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way Android does (Robolectric as the host): the stand-in server from stubs/ on loopback,
 * the base-URL setting pointed at it, then LaunchRun opens the manifest's launcher activity.
 * Run: mvn -q test-compile exec:java
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        ToolStubServer server = new ToolStubServer();
        String url = server.start(0);
        System.setProperty("com.ly.tool.baseUrl", url);
        System.out.println("stand-in server: " + url);
        Result result = JUnitCore.runClasses(LaunchRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
