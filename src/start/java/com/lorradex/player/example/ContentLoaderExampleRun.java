package com.lorradex.player.example;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Not a test: ContentLoaderExample.main runs it, so the example has Android (Robolectric) as its
 * host. A plain Application: the library needs nothing of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentLoaderExampleRun {

    @Test
    public void run() {
        ContentLoaderExample.run(RuntimeEnvironment.getApplication());
    }
}
