package com.google.android.exoplayer2.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** UI runnable; kind 2: Main_Activity's marker details could not be read, the sheet closes; kind 3: My_Profile_Activity's
 * profile request starts, the progress bar shows. */
public final class SheetCloseOrProgressShowRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SheetCloseOrProgressShowRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Main_Activity: the marker's details could not be read, the sheet closes.
                tat.example.ildar.seer.Main_Activity activity = ((tat.example.ildar.seer.MarkerResponseCallback) target).owner.activity;
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            }
            default:
                ((My_Profile_Activity.ProfileRequest) target).outer.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
