/*
 * Handles a click by turning down the map marker now selected in Main_Activity, unless it is
 * static or too far away, then hides the bottom sheet.
 */
package com.google.android.material.textfield;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/** Click listener; kind 1: Main_Activity's sheet "gone" button denies the selected marker. */
public final class MarkerGoneClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public MarkerGoneClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            // The switch has only a default branch, so every kind reaches it, and target must be a
            // Main_Activity or the cast throws.
            default: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // Like "still there": static and too-far markers are refused, each with its toast.
                if (activity.markerStatic) {
                    activity.showToast(activity.getResources().getString(R.string.sheet_stac_not_interact_toast));
                } else if (activity.markerTooFar) {
                    activity.showToast(activity.getResources().getString(R.string.sheet_distance_not_interact_toast));
                } else if (activity.selectedMarker != null) {
                    // The coordinates go as text through String.valueOf; with no selected marker
                    // nothing is sent and the sheet stays open.
                    Main_Activity.DenyMarker.request(activity.new DenyMarker(), String.valueOf(activity.selectedMarker.latitude),
                            String.valueOf(activity.selectedMarker.longitude));
                    // The sheet hides as soon as the request call returns, without waiting for its
                    // answer.
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
    }
}
