/*
 * Stand-in for the ad SDK's com.yingyongduoduo.ad.utils.MapUtil. It is not the SDK and there is no
 * ad: there is no map number, so it is empty.
 */
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class MapUtil {

    private MapUtil() {
    }

    public static String getMapNo(Context context) {
        return "";
    }
}
