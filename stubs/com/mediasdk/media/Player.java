/*
 * Stand-in for the media SDK's com.mediasdk.media.Player. It is not the SDK: nothing of it is
 * called.
 */
package com.mediasdk.media;

public class Player {
}
