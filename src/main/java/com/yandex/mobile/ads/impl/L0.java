package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The app's merged runnable; kind 4: the server profile was created, My_Profile_Activity loads it. */
public final class L0 implements Runnable {
    public final int kind;
    public final Object target;

    public L0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
                My_Profile_Activity.LoadProfile.load(activity.new LoadProfile());
            }
        }
    }
}
