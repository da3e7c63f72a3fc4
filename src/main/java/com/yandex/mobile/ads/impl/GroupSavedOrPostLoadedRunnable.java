/*
 * Ends one of two requests on the UI thread, choosing target's type by kind. Kind 4 hides the
 * loading bar of the screen behind a GroupMessageLoadCallback's holder. Any other kind treats
 * target as a GroupSaveCallback: its Group_Change_Activity shows the changed toast and closes.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupMessageLoadCallback;
import tat.example.ildar.seer.groups.GroupSaveCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** UI runnable; kind 3: Group_Change_Activity saved the group and both images, and closes;
 * kind 4: Group_Comments_List_Activity's post request ended, the progress bar goes. */
public final class GroupSavedOrPostLoadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupSavedOrPostLoadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((GroupMessageLoadCallback) target).holder.outer.loadingBar.setVisibility(View.INVISIBLE);
                return;
            // For any kind but 4, a target that is not a GroupSaveCallback throws
            // ClassCastException here.
            default: {
                Group_Change_Activity activity = ((GroupSaveCallback) target).owner.activity;
                activity.showToast(activity.getResources().getString(R.string.toast_group_changed));
                activity.finish();
            }
        }
    }
}
