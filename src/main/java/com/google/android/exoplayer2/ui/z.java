package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.profile.UsimCheckFallbackCallback;

/** The app's merged UI runnable; kind 6: My_Profile_Activity's profile request is answered, the progress bar goes. */
public final class z implements Runnable {
    public final int kind;
    public final Object target;

    public z(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((UsimCheckFallbackCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
