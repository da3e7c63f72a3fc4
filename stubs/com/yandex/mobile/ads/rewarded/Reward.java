// Stand-in for com.yandex.mobile.ads.rewarded.Reward (Yandex Mobile Ads): what a watched rewarded ad
// grants.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
