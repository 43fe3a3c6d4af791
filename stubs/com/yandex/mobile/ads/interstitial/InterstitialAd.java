package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/**
 * A stand-in for the ad service: showing draws nothing and reports the ad shown, then dismissed.
 */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShown();
        listener.onAdDismissed();
    }
}
