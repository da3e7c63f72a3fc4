package com.google.android.material.textfield;

import android.view.View;

import tat.example.ildar.seer.groups.SmallImageUploadCallback;

/** UI runnable; kind 1: City_Comments_List_Activity has no comments to show, the empty text shows; kind 2: Group_Change_Activity's small image upload failed, the progress bar goes. */
public final class NoCommentsOrUploadFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public NoCommentsOrUploadFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                tat.example.ildar.seer.cities.City_Comments_List_Activity activity = (tat.example.ildar.seer.cities.City_Comments_List_Activity) target;
                if (activity.comments.isEmpty()) activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                ((SmallImageUploadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
