package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.profile.UsimCheckCallback;

/** UI runnable; kind 1: My_Profile_Activity's reply could not be read, the progress bar goes. */
public final class ProgressHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressHideRunnable(int kind, Object target) {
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
