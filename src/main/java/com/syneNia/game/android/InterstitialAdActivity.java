/*
 * Keeps at most one loaded interstitial ad and shows it on request. onCreate builds the loader
 * with a listener that stores each loaded ad in mInterstitialAd, then requests the first load.
 * showAd shows the stored ad and, once it is dismissed, drops it and loads the next, or just
 * requests a load when none is stored. onCreate has to run first, since until then
 * loadInterstitialAd does nothing; the class extends nothing, and AndroidLauncher calls its
 * onCreate by hand.
 */
package com.syneNia.game.android;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class InterstitialAdActivity {
    private InterstitialAd mInterstitialAd = null;
    private InterstitialAdLoader mInterstitialAdLoader = null;

    public void onCreate(final Activity context) {
        mInterstitialAdLoader = new InterstitialAdLoader(context);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(final InterstitialAd interstitialAd) {
                // The ad was loaded successfully. Now you can show loaded ad.
                Gdx.app.log("MYLOG", "onAdLoaded");
                mInterstitialAd = interstitialAd;
            }

            // On failure mInterstitialAd stays null, and the next showAd requests another load.
            @Override
            public void onAdFailedToLoad(final AdRequestError adRequestError) {
                // Ad failed to load with AdRequestError.
            }
        });

        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        if (mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    public void showAd(final Activity context) {
        // With no ad loaded nothing is shown, and a new load is requested for the next call.
        if (mInterstitialAd != null) {
            // A fresh listener is attached on each call, replacing any left from an earlier show
            // of the same ad.
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                    Gdx.app.log("MYLOG", "onAdShown");
                }

                @Override
                public void onAdFailedToShow(final AdError adError) {
                    // The ad is kept after a failed show, so the next showAd tries the same ad
                    // again instead of loading a new one.
                    Gdx.app.log("MYLOG", "onAdFailedToLoad - " + adError);
                }

                @Override
                public void onAdDismissed() {
                    if (mInterstitialAd != null) {
                        // Clearing the field before the new load means showAd calls made while
                        // loading find no ad and request another load.
                        mInterstitialAd.setAdEventListener(null);
                        mInterstitialAd = null;
                    }
                    loadInterstitialAd();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpression(final ImpressionData impressionData) {

                }
            });
            mInterstitialAd.show(context);
        } else {
            loadInterstitialAd();
        }

    }


}
