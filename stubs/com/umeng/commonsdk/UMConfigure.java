/*
 * Stand-in for the Umeng common SDK's com.umeng.commonsdk.UMConfigure (analytics). It is not the
 * SDK: it records its settings and sends nothing. The published jar cannot be used here: its
 * classes have no stack map frames, so a verifying JVM (and Robolectric on it) refuses to load
 * them, and 9.5.2 has none of the enable*Collection switches the app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean iccidCollection = true;
    private static boolean imeiCollection = true;
    private static boolean imsiCollection = true;
    private static boolean logEnabled;
    private static String appkey;
    private static String channel;

    private UMConfigure() {
    }

    public static void enableIccidCollection(boolean enable) {
        iccidCollection = enable;
    }

    public static void enableImeiCollection(boolean enable) {
        imeiCollection = enable;
    }

    public static void enableImsiCollection(boolean enable) {
        imsiCollection = enable;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
