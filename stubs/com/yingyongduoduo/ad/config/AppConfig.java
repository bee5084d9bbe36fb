/*
 * Stand-in for the ad SDK's com.yingyongduoduo.ad.config.AppConfig. It is not the SDK and there is
 * no ad: init records its arguments, the splash ad is switched on (so the splash path runs and
 * fails over, as there is no ad) and the map number is switched off.
 */
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AppConfig {

    private static Context context;
    private static String appId;

    private AppConfig() {
    }

    public static void init(Context context, String appId) {
        AppConfig.context = context;
        AppConfig.appId = appId;
    }

    public static boolean isShowKP() {
        return true;
    }

    public static boolean isShowMapNO() {
        return false;
    }
}
