package com.lorradex.player;

import com.mediasdk.loader.Loader;

/**
 * Hears the result of a load: the content, or the failure's error code.
 */
public interface ContentListener {

    void onContentLoaded(Loader loader, ContentInfo contentInfo);

    void onLoadFailed(int errorCode);
}
