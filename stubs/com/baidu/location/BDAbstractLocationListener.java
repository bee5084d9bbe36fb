/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener. The real
 * SDK's AARs need Android native libraries that cannot load on the JVM (Robolectric), so this plain
 * stand-in keeps only what the app calls.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * Called on the main thread with each position.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
