// Stand-in for com.yandex.mobile.ads.banner.BannerAdView (Yandex Mobile Ads, an ad service that
// can't be had here): loadAd fills the view with a plain placeholder and calls onAdLoaded on the
// main thread (or onAdFailedToLoad without an ad unit id); a tap on the placeholder is an ad click.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

/**
 * Shows a gray label instead of a fetched ad: loadAd checks the ad unit id at once, then on the
 * main looper adds the label and reports loaded or failed.
 */
public class BannerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdRequestError error = StandInAds.checkAdUnitId(adUnitId);
        handler.post(() -> {
            if (destroyed) return;
            if (error == null) {
                TextView label = new TextView(getContext());
                label.setText("Реклама");
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.LTGRAY);
                label.setOnClickListener(view -> {
                    if (listener != null) listener.onAdClicked();
                });
                // Without a set size the label is 50 dp high, so 100 px at density 2.
                int height = adSize != null ? adSize.getHeight() : 50;
                removeAllViews();
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (height * getResources().getDisplayMetrics().density)));
            }
            if (listener == null) return;
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
