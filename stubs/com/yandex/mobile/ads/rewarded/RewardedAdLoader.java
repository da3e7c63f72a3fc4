// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAdLoader (Yandex Mobile Ads): every request
// with an ad unit id loads a placeholder ad; the listener is called on the main thread.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

public final class RewardedAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        final AdRequestError error = StandInAds.checkAdUnitId(configuration.getAdUnitId());
        handler.post(() -> {
            if (listener == null) return;
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded(new RewardedAd());
        });
    }
}
