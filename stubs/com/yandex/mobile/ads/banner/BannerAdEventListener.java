// Stand-in for com.yandex.mobile.ads.banner.BannerAdEventListener (Yandex Mobile Ads).
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();
}
