// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener (Yandex Mobile Ads).
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Gets a loaded ad or the load error.
 */
public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdRequestError error);
}
