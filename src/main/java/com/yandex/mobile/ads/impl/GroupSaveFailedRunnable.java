/*
 * Hides Group_Change_Activity's progress bar, reached through a GroupChangeCallback's owner. The
 * switch has only a default branch, so every kind does this, and INVISIBLE keeps the bar's space
 * in the layout, unlike GONE.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeCallback;

/** UI runnable; kind 3: Group_Change_Activity's save failed, the progress bar goes. */
public final class GroupSaveFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupSaveFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((GroupChangeCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
