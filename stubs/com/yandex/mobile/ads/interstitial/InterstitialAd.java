// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAd (Yandex Mobile Ads, an ad service
// that can't be had here): show() opens a plain full-screen placeholder; closing it dismisses the
// ad. An ad shows once.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.StandInAds;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            if (listener != null) listener.onAdFailedToShow(new AdError("The ad has already been shown"));
            return;
        }
        shown = true;
        StandInAds.showFullscreen(activity, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
        if (listener != null) listener.onAdShown();
    }
}
