/*
 * Runs one of two UI steps chosen by kind, casting target to a different type for each. Kind 4
 * treats target as the comments screen: liked ids and the block list are read before bindMessage
 * runs. Every other kind treats target as a group-delete callback: its change screen shows the
 * deleted toast and closes.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupDeleteCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** UI runnable; kind 3: Group_Change_Activity's group is deleted and the screen closes;
 * kind 4: Group_Comments_List_Activity's post is loaded and bound to the header. */
public final class GroupDeletedOrPostLoadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupDeletedOrPostLoadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.loadLikedMessages();
                activity.loadBlockedUsers(true);
                activity.bindMessage();
                return;
            }
            // Any kind but 4 reaches this branch, so target must then be a GroupDeleteCallback or
            // the cast throws ClassCastException.
            default: {
                Group_Change_Activity activity = ((GroupDeleteCallback) target).owner.activity;
                activity.showToast(activity.getResources().getString(R.string.toast_group_deleted));
                activity.finish();
            }
        }
    }
}
