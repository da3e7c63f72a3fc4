/*
 * Hides the progress bar of the activity reached through a SmallImageUploadCallback's holder;
 * INVISIBLE keeps its layout space.
 */
package com.google.android.exoplayer2.drm;

import android.view.View;

import tat.example.ildar.seer.groups.SmallImageUploadCallback;

/** UI runnable; kind 1: Group_Change_Activity's small image was refused, the progress bar goes. */
public final class ImageRefusedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageRefusedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so every kind hides the bar, and target must be a
        // SmallImageUploadCallback.
        switch (kind) {
            default:
                ((SmallImageUploadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
