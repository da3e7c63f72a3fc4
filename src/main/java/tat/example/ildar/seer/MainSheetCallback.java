/*
 * Bottom sheet callback for Main_Activity that acts only when the sheet becomes hidden; sliding is
 * ignored.
 */
package tat.example.ildar.seer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MainSheetCallback extends BottomSheetBehavior.BottomSheetCallback { public final Main_Activity activity;
    public MainSheetCallback(Main_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {}

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(1, this));
            // A reload requested while the sheet was open runs here once, with the stored latitude
            // and longitude. Clearing reloadPending afterwards keeps later hides from loading
            // again.
            if (activity.reloadPending) { Main_Activity.Loader.load(activity.new Loader(), activity.latitude, activity.longitude); activity.reloadPending = false; }
		}
    }
}
