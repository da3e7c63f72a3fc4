// Stand-in for com.yandex.mobile.ads.common.MobileAds (Yandex Mobile Ads, an ad service that can't
// be had here): initialisation completes on the main thread at once.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
