package ru.technoscore_rs.sdk;

import android.view.View;

import tat.example.ildar.seer.groups.GroupEditInfoCallback;

/** A UI-thread step; kind 2: Group_Change_Activity's group info is loaded, the progress bar goes. */
public final class HideProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HideProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((GroupEditInfoCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
