/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption. The real SDK's
 * AARs need Android native libraries that cannot load on the JVM (Robolectric), so this plain
 * stand-in keeps only what the app calls.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;
    boolean isNeedAddress;

    /**
     * Whether the GPS provider is used besides the network provider.
     */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * The interval between positions in ms; below 1000 the client reports one position only, as
     * in the real SDK.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /**
     * Whether positions carry their city.
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
