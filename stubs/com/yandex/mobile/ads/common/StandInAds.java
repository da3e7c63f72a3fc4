// Part of the Yandex Mobile Ads stand-in, not an SDK class: the plain full-screen placeholder that
// interstitial and rewarded ads show (a tap on it counts as an ad click; closing it ends the ad),
// and the stand-in's one load failure, a request without an ad unit id.
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAds {
    private StandInAds() {
    }

    public static AdRequestError checkAdUnitId(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Invalid request: no ad unit id") : null;
    }

    public static Dialog showFullscreen(Activity activity, Runnable onClick, Runnable onClosed) {
        TextView label = new TextView(activity);
        label.setText("Реклама");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(view -> onClick.run());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
