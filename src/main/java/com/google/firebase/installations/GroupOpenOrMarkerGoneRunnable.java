package com.google.firebase.installations;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.profile.UsimCheckCallback;

/** UI runnable; kind 1: Main_Activity opens the selected marker's group; kind 2: the marker is gone, the sheet closes;
 * kind 4: My_Profile_Activity's request failed, the progress bar goes. */
public final class GroupOpenOrMarkerGoneRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupOpenOrMarkerGoneRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Main_Activity: the hashtag behind the selected marker.
                ((tat.example.ildar.seer.Main_Activity) target).openGroup(true);
                break;
            case 2: {
                // Main_Activity: the marker is gone from the server, the sheet closes.
                tat.example.ildar.seer.Main_Activity activity = ((tat.example.ildar.seer.MarkerResponseCallback) target).owner.activity;
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                activity.showToast(activity.getResources().getString(tat.example.ildar.seer.R.string.toast_marker_not_found));
                break;
            }
            default:
                ((UsimCheckCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
