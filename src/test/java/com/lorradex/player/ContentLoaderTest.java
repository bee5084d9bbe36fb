/*
 * Robolectric tests that drive ContentLoader.load through an ExampleCallback and check the calls a
 * recording Host's tracker and a recording ContentListener receive. Both recorders append to the
 * shared events list, so each assertion fixes the order in which tracker and listener calls
 * interleave, not only that they happened. Most tests build the loader with newContentLoader and a
 * lambda as the DataProxy. A lambda that returns null drives the error path, and an
 * AlternateDataProxy lambda makes the stages report mode 3 instead of 2. One test passes a
 * CapturingLoader so it can fire results by hand after the load has finished.
 */
package com.lorradex.player;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.lorradex.player.example.ContentLoaderExample.ExampleCallback;
import com.mediasdk.data.AlternateDataProxy;
import com.mediasdk.data.DataProxy;
import com.mediasdk.handler.HandlerProxy;
import com.mediasdk.loader.Loader;
import com.mediasdk.theme.ThemeStatusBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ContentLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so events, host and listener start empty every
     * time and no recorded call carries over between tests.
     */
    private final List<String> events = new ArrayList<>();
    private final Host host = new RecordingHost();
    /**
     * Kept as its concrete type so tests can read back the loader, content info and error codes it
     * stored.
     */
    private final RecordingListener listener = new RecordingListener();

    // load reports each stage to the tracker, the result reaches the listener once, release.
    @Test
    public void loadReportsEachStageThenTheResultOnce() {
        ContentInfo info = new ContentInfo();
        // The DataProxy lambda returns a non-null ContentInfo here, while the failure tests below
        // use lambdas that return null.
        ContentLoader contentLoader = newContentLoader(() -> info);
        // The second argument is the fallback loader; null means none, which the error tests show
        // as "fallback false".
        ExampleCallback callback = new ExampleCallback(listener, null);

        assertTrue(contentLoader.load(callback));

        // Three tracker stages tagged with mode 2, then finish, and only after that the listener's
        // loaded, exactly once.
        assertEquals(Arrays.asList("start 2", "success 2", "ready 2", "finish", "loaded"), events);
        assertSame(info, listener.contentInfo);
        // assertSame requires the very Loader object that ContentLoader exposes in its loader
        // field.
        assertSame(contentLoader.loader, listener.loader);
        assertTrue(callback.isFinished());
        // After release, getPlayer is expected to return null.
        contentLoader.release();
        assertNull(contentLoader.getPlayer());
    }

    @Test
    public void alternateDataProxyIsMode3() {
        // An AlternateDataProxy, unlike a plain DataProxy lambda, makes every stage report mode 3.
        AlternateDataProxy alternate = () -> new ContentInfo();
        newContentLoader(alternate).load(new ExampleCallback(listener, null));

        assertEquals(Arrays.asList("start 3", "success 3", "ready 3", "finish", "loaded"), events);
    }

    @Test
    public void lateResultAfterFinishIsDropped() {
        CapturingLoader capturing = new CapturingLoader(context);
        // This constructor takes the Loader as its last argument, so the CapturingLoader is used;
        // its load only stores the listener and reports nothing itself.
        ContentLoader contentLoader = new ContentLoader(context, host, new ThemeStatusBroadcastReceiver(), true, () -> null, new Config(), new HandlerProxy(), capturing);
        contentLoader.load(new ExampleCallback(listener, null));

        // Results are fired by hand through the stored listener. The first gives the whole success
        // sequence, and the second, coming after finish, must add nothing, so loaded appears once.
        capturing.listener.onLoaded(new View(context), new ContentInfo());
        capturing.listener.onLoaded(new View(context), new ContentInfo());

        assertEquals(Arrays.asList("start 2", "success 2", "ready 2", "finish", "loaded"), events);
    }

    @Test
    public void withoutListenerTheTrackerStillHearsEachStage() {
        ExampleCallback callback = new ExampleCallback(null, null);
        newContentLoader(() -> new ContentInfo()).load(callback);

        assertEquals(Arrays.asList("start 2", "success 2", "ready 2", "finish"), events);
        // With no listener there is no loaded entry, and the callback does not report itself
        // finished, although the tracker saw all four stages.
        assertFalse(callback.isFinished());
    }

    @Test
    public void failureWithFallbackRunsTheFallbackInsteadOfTellingTheListener() {
        AlternateDataProxy alternate = () -> new ContentInfo();
        // The fallback is a second ContentLoader whose AlternateDataProxy makes its stages report
        // mode 3.
        ContentLoader fallback = newContentLoader(alternate);
        // A DataProxy that returns null is the failure that hands control to the fallback.
        newContentLoader(() -> null).load(new ExampleCallback(listener, fallback));

        // Mode 2 starts and errors with hasFallback true, then the fallback runs its whole mode 3
        // sequence and the listener hears loaded, never failed.
        assertEquals(Arrays.asList("start 2", "error 2 fallback true", "start 3", "success 3", "ready 3", "finish", "loaded"), events);
    }

    @Test
    public void failureWithoutFallbackTellsTheListener() {
        newContentLoader(() -> null).load(new ExampleCallback(listener, null));

        assertEquals(Arrays.asList("start 2", "error 2 fallback false", "failed"), events);
        // The two defaults differ (-1 and -2), so this cannot pass when neither the tracker nor
        // the listener was handed a code.
        assertEquals(listener.errorCode, listener.trackedErrorCode);
    }

    /**
     * Shares the host and builds a fresh receiver, Config and HandlerProxy, so only the DataProxy
     * varies between tests.
     */
    private ContentLoader newContentLoader(DataProxy dataProxy) {
        return new ContentLoader(context, host, new ThemeStatusBroadcastReceiver(), true, dataProxy, new Config(), new HandlerProxy());
    }

    /**
     * Serves as both Host and its own Tracker; each stage becomes a string with its mode, so order
     * and mode are compared in one list.
     */
    private class RecordingHost implements Host, Host.Tracker {
        @Override
        public Tracker getTracker() {
            return this;
        }

        @Override
        public void onLoadStart(int mode) {
            events.add("start " + mode);
        }

        @Override
        public void onLoadSuccess(int mode) {
            events.add("success " + mode);
        }

        @Override
        public void onReady(int mode) {
            events.add("ready " + mode);
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onLoadError(int mode, int errorCode, String message, boolean hasFallback) {
            events.add("error " + mode + " fallback " + hasFallback);
            // Stored on the listener so failureWithoutFallbackTellsTheListener can compare the
            // code the tracker got with the one the listener got.
            listener.trackedErrorCode = errorCode;
        }
    }

    private class RecordingListener implements ContentListener {
        Loader loader;
        ContentInfo contentInfo;
        int errorCode = -1;
        int trackedErrorCode = -2;

        @Override
        public void onContentLoaded(Loader loader, ContentInfo contentInfo) {
            events.add("loaded");
            this.loader = loader;
            this.contentInfo = contentInfo;
        }

        @Override
        public void onLoadFailed(int errorCode) {
            events.add("failed");
            this.errorCode = errorCode;
        }
    }

    /** Keeps the listener, so the test can deliver results when it likes. */
    private static class CapturingLoader extends Loader {
        LoadListener listener;

        CapturingLoader(Context context) {
            // The base constructor gets null for its other arguments; the override below never
            // calls the base load.
            super(context, null, true, null, null, null);
        }

        @Override
        public void load(LoadListener listener) {
            // Only keeps the listener, so no result arrives until a test calls onLoaded on it.
            this.listener = listener;
        }
    }
}
