/*
 * Exercises ContentLoader from the caller's side. It builds three loaders that differ only in
 * their data proxy, runs four loads in turn and prints every tracker and listener event, so the
 * sequence can be read from the console. The host supplies a Tracker that prints each stage with
 * its mode, and the listener prints loaded and failed outcomes. ExampleCallback carries the
 * listener, a finished flag and an optional fallback controller. Its loadFallback passes this same
 * callback to the fallback's load, so the listener and the flag carry over to the other loader.
 * All loaders are released at the end.
 */
package com.lorradex.player.example;

import android.content.Context;

import com.lorradex.player.Config;
import com.lorradex.player.ContentInfo;
import com.lorradex.player.ContentListener;
import com.lorradex.player.ContentLoader;
import com.lorradex.player.Host;
import com.lorradex.player.PlayerCallback;
import com.lorradex.player.PlayerController;
import com.mediasdk.data.AlternateDataProxy;
import com.mediasdk.data.DataProxy;
import com.mediasdk.handler.HandlerProxy;
import com.mediasdk.loader.Loader;
import com.mediasdk.theme.ThemeStatusBroadcastReceiver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The caller's part of ContentLoader: a host whose tracker prints each stage, a callback with an
 * optional fallback, and a listener. Loads that succeed (a DataProxy, mode 2; an
 * AlternateDataProxy, mode 3), one that fails over to a fallback and one that fails without.
 * android.view.View needs Robolectric, so main runs ContentLoaderExampleRun, which calls run.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.lorradex.player.example.ContentLoaderExample
 */
public final class ContentLoaderExample {

    public static void main(String[] args) {
        // Each failure's stack trace is printed, and the exit code is 0 only if every test passed.
        Result result = JUnitCore.runClasses(ContentLoaderExampleRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static void run(Context context) {
        Host host = new PrintingHost();
        ContentListener listener = new PrintingListener();
        // These lambdas return a new ContentInfo on each call.
        DataProxy content = () -> new ContentInfo();
        AlternateDataProxy alternateContent = () -> new ContentInfo();
        // Returns null; this is the content the two failing loads are given.
        DataProxy nothing = () -> null;

        ContentLoader plain = newContentLoader(context, host, content);
        // An AlternateDataProxy is accepted where a DataProxy is expected, so it is a subtype of
        // it.
        ContentLoader alternate = newContentLoader(context, host, alternateContent);
        ContentLoader empty = newContentLoader(context, host, nothing);

        System.out.println("-- load from a DataProxy");
        // Each load gets a new callback, so a finished flag set in one load never carries into the
        // next.
        plain.load(new ExampleCallback(listener, null));
        System.out.println("-- load from an AlternateDataProxy");
        alternate.load(new ExampleCallback(listener, null));
        System.out.println("-- load that fails, with the alternate loader as fallback");
        // The alternate loader is the fallback here, and hasFallback is false only when the
        // controller asking is that fallback itself.
        empty.load(new ExampleCallback(listener, alternate));
        System.out.println("-- load that fails, no fallback");
        // The same empty loader runs again, now with no fallback, so hasFallback returns false.
        empty.load(new ExampleCallback(listener, null));

        // The alternate loader must still be alive for the third load, because it is that load's
        // fallback, so all releases come after every load.
        plain.release();
        alternate.release();
        empty.release();
        System.out.println("-- released");
    }

    private static ContentLoader newContentLoader(Context context, Host host, DataProxy dataProxy) {
        // Each loader gets its own receiver, Config and HandlerProxy, while the context and host
        // are shared.
        return new ContentLoader(context, host, new ThemeStatusBroadcastReceiver(), true, dataProxy, new Config(), new HandlerProxy());
    }

    private static final class PrintingHost implements Host {
        /**
         * The single host is shared by all three loaders, so their events interleave in this one
         * tracker's output.
         */
        private final Tracker tracker = new Tracker() {
            @Override
            public void onLoadStart(int mode) {
                System.out.println("tracker: start, mode " + mode);
            }

            @Override
            public void onLoadSuccess(int mode) {
                System.out.println("tracker: success, mode " + mode);
            }

            @Override
            public void onReady(int mode) {
                System.out.println("tracker: ready, mode " + mode);
            }

            @Override
            public void onFinish() {
                System.out.println("tracker: finish");
            }

            @Override
            public void onLoadError(int mode, int errorCode, String message, boolean hasFallback) {
                System.out.println("tracker: error, mode " + mode + ", code " + errorCode + " (" + message + "), fallback " + hasFallback);
            }
        };

        @Override
        public Tracker getTracker() {
            return tracker;
        }
    }

    private static final class PrintingListener implements ContentListener {
        @Override
        public void onContentLoaded(Loader loader, ContentInfo contentInfo) {
            System.out.println("listener: content loaded");
        }

        @Override
        public void onLoadFailed(int errorCode) {
            System.out.println("listener: load failed, code " + errorCode);
        }
    }

    /** One load's callback; the fallback, if any, loads with this same callback. The tests use it too. */
    public static final class ExampleCallback implements PlayerCallback {
        private final ContentListener listener;
        private final PlayerController fallback;
        private boolean finished;

        public ExampleCallback(ContentListener listener, PlayerController fallback) {
            this.listener = listener;
            this.fallback = fallback;
        }

        @Override
        public boolean isFinished() {
            return finished;
        }

        @Override
        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        @Override
        public ContentListener getListener() {
            return listener;
        }

        @Override
        public boolean hasFallback(PlayerController playerController) {
            // The identity check keeps a fallback from taking itself as its own fallback, e.g. the
            // alternate loader asking with itself gets false.
            return fallback != null && fallback != playerController;
        }

        @Override
        public void loadFallback(PlayerController playerController) {
            // Requires hasFallback to have returned true; with a null fallback this call throws.
            fallback.load(this);
        }
    }
}
