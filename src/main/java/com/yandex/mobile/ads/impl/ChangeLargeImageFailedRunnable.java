/*
 * Hides Group_Change_Activity's progress bar, reached from a GroupSaveCallback;
 * LargeImageRefusedRunnable does the same work.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.GroupSaveCallback;

/** UI runnable; kind 2: Group_Change_Activity's large image upload failed, the progress bar goes. */
public final class ChangeLargeImageFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ChangeLargeImageFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The switch has only a default branch, so every kind hides the bar; target must be a
            // GroupSaveCallback.
            default:
                ((GroupSaveCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
