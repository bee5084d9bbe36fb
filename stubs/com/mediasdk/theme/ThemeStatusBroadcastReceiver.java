/*
 * Stand-in for the media SDK's com.mediasdk.theme.ThemeStatusBroadcastReceiver. It is not the SDK:
 * nothing of it is called.
 */
package com.mediasdk.theme;

public class ThemeStatusBroadcastReceiver {
}
