package com.lorradex.player;

/**
 * A player that loads content for a callback and can be released.
 */
public interface PlayerController {

    boolean load(PlayerCallback playerCallback);

    void release();
}
