package com.google.firebase.messaging;

import android.view.View;

import tat.example.ildar.seer.groups.SmallImageUploadCallback;

/** UI runnable; kind 2: Group_Change_Activity's small image reply could not be read, the progress bar goes. */
public final class ImageReplyUnreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageReplyUnreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((SmallImageUploadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
