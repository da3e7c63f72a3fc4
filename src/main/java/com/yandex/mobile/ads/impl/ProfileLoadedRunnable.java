/*
 * Hides the progress bar of the screen reached through a ProfileLoadCallback's handler. The switch
 * has only a default branch, so kind is ignored; the body is the same as
 * ProfileLoadFailedRunnable's.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.profile.ProfileLoadCallback;

/** UI runnable; kind 1: Other_Profile_Activity's profile load is over, the progress bar goes. */
public final class ProfileLoadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProfileLoadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((ProfileLoadCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
