// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAdEventListener (Yandex Mobile Ads); the calls
// come in the SDK's order: shown, (clicked), rewarded, dismissed.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;

public interface RewardedAdEventListener {
    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError error) {
    }

    default void onAdClicked() {
    }

    void onRewarded(Reward reward);

    default void onAdDismissed() {
    }
}
