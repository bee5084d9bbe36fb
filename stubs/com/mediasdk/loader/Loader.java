/*
 * Stand-in for the media SDK's com.mediasdk.loader.Loader. It is not the SDK: load answers at once
 * with a plain view and the content its data proxy supplies, or with an error when the proxy has
 * nothing.
 */
package com.mediasdk.loader;

import android.content.Context;
import android.view.View;

import com.lorradex.player.Config;
import com.lorradex.player.ContentInfo;
import com.lorradex.player.Host;
import com.lorradex.player.LoadListener;
import com.mediasdk.data.DataProxy;
import com.mediasdk.handler.HandlerProxy;
import com.mediasdk.media.Player;
import com.mediasdk.theme.ThemeStatusBroadcastReceiver;

public class Loader {

    private final Context context;
    private final DataProxy dataProxy;
    private Config config;
    private boolean active;
    private Player player = new Player();

    public Loader(Context context, ThemeStatusBroadcastReceiver statusReceiver, boolean isActive, DataProxy dataProxy, Host host, HandlerProxy handlerProxy) {
        this.context = context;
        this.active = isActive;
        this.dataProxy = dataProxy;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public void load(LoadListener listener) {
        ContentInfo contentInfo = dataProxy == null ? null : dataProxy.fetch();
        if (contentInfo == null) {
            listener.onError(404, "no content");
            return;
        }
        listener.onLoaded(new View(context), contentInfo);
    }

    public void release() {
        player = null;
    }

    public Player getPlayer() {
        return player;
    }
}
