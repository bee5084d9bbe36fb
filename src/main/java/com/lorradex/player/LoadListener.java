package com.lorradex.player;

import android.view.View;

/**
 * Hears the Loader's outcome: the loaded view and its content info, or an error.
 */
public interface LoadListener {

    void onLoaded(View view, ContentInfo contentInfo);

    void onError(int errorCode, String message);
}
