package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.profile.UsimCheckFallbackCallback;
import tat.example.ildar.seer.groups.GroupsTermsCheckCallback;

/** UI runnable; kind 5: the server took the terms, Groups_List_Activity opens the create screen; kind 6: My_Profile_Activity's profile request is answered, the progress bar goes;
 * kind 4: Group_Comments_List_Activity's post is unliked, its id leaves the stored liked set. */
public final class UnlikeOrReplyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UnlikeOrReplyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                tat.example.ildar.seer.groups.Group_Comments_List_Activity activity = (tat.example.ildar.seer.groups.Group_Comments_List_Activity) target;
                if (activity.prefs.contains("mesidlike")) {
                    java.util.HashSet<String> set = new java.util.HashSet<>(activity.prefs.getStringSet("mesidlike", new java.util.HashSet<>()));
                    set.remove(activity.messageId);
                    com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "mesidlike", set);
                }
                activity.loadLikedMessages();
                return;
            }
            case 3: {
                // Main_Activity: the marker's details did not come, no network.
                tat.example.ildar.seer.Main_Activity activity = ((tat.example.ildar.seer.MarkerResponseCallback) target).owner.activity;
                activity.showToast(activity.getResources().getString(tat.example.ildar.seer.R.string.toast_not_network));
                return;
            }
            case 5:
                ((GroupsTermsCheckCallback) target).owner.outer.openGroupCreate();
                return;
            default:
                ((UsimCheckFallbackCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
