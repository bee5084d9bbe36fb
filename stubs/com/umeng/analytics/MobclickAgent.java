/*
 * Stand-in for the Umeng common SDK's com.umeng.analytics.MobclickAgent (analytics). It is not the
 * SDK: it records the page collection mode and collects nothing. (Why not the published jar: see
 * com.umeng.commonsdk.UMConfigure.)
 */
package com.umeng.analytics;

public class MobclickAgent {

    private static PageMode pageCollectionMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
