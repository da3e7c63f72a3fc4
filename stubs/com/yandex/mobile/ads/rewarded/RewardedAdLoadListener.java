// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAdLoadListener (Yandex Mobile Ads).
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd rewardedAd);

    default void onAdFailedToLoad(AdRequestError error) {
    }
}
