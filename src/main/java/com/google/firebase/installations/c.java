package com.google.firebase.installations;

import android.view.View;

import tat.example.ildar.seer.profile.UsimCheckCallback;

/** The app's merged UI runnable; kind 2: My_Profile_Activity's profile is shown, the progress bar goes. */
public final class c implements Runnable {
    public final int kind;
    public final Object target;

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((UsimCheckCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
