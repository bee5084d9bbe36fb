/*
 * Wraps a Loader so that each load reports its start, success or error to the host's tracker, then
 * passes the outcome to the caller's PlayerCallback. The constructor either takes the given Loader
 * or builds one from the context, receiver, active flag, data proxy, host and handler proxy, and
 * always hands it the Config. A failed load gives the callback a chance to switch to a fallback
 * before the listener is told. Release and player lookup are passed straight to the Loader.
 */
package com.lorradex.player;

import android.content.Context;
import android.view.View;

import com.mediasdk.data.AlternateDataProxy;
import com.mediasdk.data.DataProxy;
import com.mediasdk.handler.HandlerProxy;
import com.mediasdk.loader.Loader;
import com.mediasdk.media.Player;
import com.mediasdk.theme.ThemeStatusBroadcastReceiver;

public class ContentLoader implements PlayerController {
    public Context context;
    public Host host;
    public Loader loader;
    public ThemeStatusBroadcastReceiver statusReceiver;
    public Config config;
    public int mode;

    /**
     * A non-null loader is used as given and the remaining Loader arguments are ignored; with
     * null, a new Loader is built from them.
     */
    public ContentLoader(Context context, Host host, ThemeStatusBroadcastReceiver statusReceiver, boolean isActive, DataProxy dataProxy, Config config, HandlerProxy handlerProxy, Loader loader) {
        this.context = context;
        this.host = host;
        this.statusReceiver = statusReceiver;
        this.config = config;
        if (loader != null) {
            this.loader = loader;
        } else {
            this.loader = new Loader(context, statusReceiver, isActive, dataProxy, host, handlerProxy);
        }
        // Runs for both the given and the built Loader, so either one ends up with this instance's
        // Config.
        this.loader.setConfig(this.config);
        // Mode reported to the host's tracker depends on the kind of data proxy
        if (dataProxy instanceof AlternateDataProxy) {
            this.mode = 3;
        } else {
            this.mode = 2;
        }
    }

    public ContentLoader(Context context, Host host, ThemeStatusBroadcastReceiver statusReceiver, boolean isActive, DataProxy dataProxy, Config config, HandlerProxy handlerProxy) {
        this(context, host, statusReceiver, isActive, dataProxy, config, handlerProxy, null);
    }

    public void setActive(boolean isActive) {
        loader.setActive(isActive);
    }

    @Override
    public boolean load(PlayerCallback playerCallback) {
        host.getTracker().onLoadStart(mode);
        loader.load(new LoadListener() {
            @Override
            public void onLoaded(View view, ContentInfo contentInfo) {
                // Once the callback is marked finished, a later success is dropped before any
                // tracker event.
                if (playerCallback.isFinished()) {
                    return;
                }
                host.getTracker().onLoadSuccess(mode);
                host.getTracker().onReady(mode);
                // The tracker events fire before the listener check, so they are reported even
                // when no listener is attached.
                host.getTracker().onFinish();
                ContentListener listener = playerCallback.getListener();
                if (listener == null) {
                    return;
                }
                listener.onContentLoaded(loader, contentInfo);
                // Set only after a listener was notified; with a null listener the callback stays
                // unfinished.
                playerCallback.setFinished(true);
            }

            @Override
            public void onError(int errorCode, String message) {
                // The tracker learns whether a fallback will be tried; if one exists, the listener
                // is not told of the error.
                host.getTracker().onLoadError(mode, errorCode, message, playerCallback.hasFallback(ContentLoader.this));
                if (playerCallback.hasFallback(ContentLoader.this)) {
                    playerCallback.loadFallback(ContentLoader.this);
                    return;
                }
                ContentListener listener = playerCallback.getListener();
                if (listener == null) {
                    return;
                }
                listener.onLoadFailed(errorCode);
            }
        });
        return true;
    }


    @Override
    public void release() {
        if (loader != null) {
            loader.release();
        }
    }

    /**
     * Returns null when the loader field has been cleared.
     */
    public Player getPlayer() {
        if (loader != null) {
            return loader.getPlayer();
        }
        return null;
    }

}
