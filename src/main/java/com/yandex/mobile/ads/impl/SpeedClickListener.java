package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * The app's click listeners, by kind; kind 1 is a tap on the main screen's speed
 * readout, which says in which unit the speed is shown.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SpeedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.showToast(activity.getResources().getString(R.string.speed_hint, activity.speedUnit));
                return;
            }
        }
    }
}
