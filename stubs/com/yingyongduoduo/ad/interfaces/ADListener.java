/*
 * Stand-in for the ad SDK's com.yingyongduoduo.ad.interfaces.ADListener. It is not the SDK and
 * there is no ad: the stand-in ADControl only ever calls onAdFailed.
 */
package com.yingyongduoduo.ad.interfaces;

public interface ADListener {

    void onAdTick(long millisUntilFinished);

    void onAdFailed(String error);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();
}
