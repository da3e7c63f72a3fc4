// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAd (Yandex Mobile Ads, an ad service that
// can't be had here): show() opens a plain full-screen placeholder; the reward is granted when the
// shown placeholder is closed, just before onAdDismissed. An ad shows once.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.StandInAds;

public final class RewardedAd {
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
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
            if (listener == null) return;
            listener.onRewarded(new Reward() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            listener.onAdDismissed();
        });
        if (listener != null) listener.onAdShown();
    }
}
