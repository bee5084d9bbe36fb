/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), so this plain stand-in keeps
 * only what the app calls: it records the settings it is given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static String apiKey;
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
