/*
 * Stand-in for the ad SDK's com.yingyongduoduo.ad.ADControl. It is not the SDK and there is no ad:
 * showKp reports the failure to its listener, showAd adds nothing, destroyView has nothing to tear
 * down.
 */
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yingyongduoduo.ad.interfaces.ADListener;

public class ADControl {

    public ADControl() {
    }

    public void showKp(Activity activity, ViewGroup adsParent, View skipView, ADListener listener) {
        listener.onAdFailed("no ad");
    }

    public void showAd(LinearLayout adLayout, Activity activity) {
    }

    public void destroyView() {
    }
}
