package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's click listeners merged under this name; kind 1 is the main screen's tilt button.
 */
public final class Z0 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public Z0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // Tilts the map to 45 degrees or back flat, and keeps the choice in "maptilt".
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.mapTilt = !activity.mapTilt;
                activity.cameraTilt = activity.mapTilt ? 45.0F : 0.0F;
                activity.saveBoolean("maptilt", activity.mapTilt);
                if (activity.map != null) {
                    activity.animateCamera(activity.map.getCameraPosition().target, activity.map.getCameraPosition().bearing,
                            activity.map.getCameraPosition().zoom, activity.cameraTilt);
                }
                return;
            }
        }
    }
}
