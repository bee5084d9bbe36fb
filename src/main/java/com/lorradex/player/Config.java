package com.lorradex.player;

/**
 * Settings handed to the Loader.
 */
public class Config {
}
