package com.lorradex.player;

/**
 * The caller that hosts a player; its tracker is told each load stage.
 */
public interface Host {

    Tracker getTracker();

    /**
     * Told each stage of a load, tagged with the player's mode.
     */
    interface Tracker {

        void onLoadStart(int mode);

        void onLoadSuccess(int mode);

        void onReady(int mode);

        void onFinish();

        void onLoadError(int mode, int errorCode, String message, boolean hasFallback);
    }
}
