package com.lorradex.player;

/**
 * The caller's side of one load: whether it is finished, who hears the result, and the fallback
 * to run when the load fails.
 */
public interface PlayerCallback {

    boolean isFinished();

    void setFinished(boolean finished);

    ContentListener getListener();

    boolean hasFallback(PlayerController playerController);

    void loadFallback(PlayerController playerController);
}
