package com.lorradex.player;

/**
 * The content a load delivers.
 */
public class ContentInfo {
}
