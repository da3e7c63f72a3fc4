/*
 * Runnable whose kind picks the action: kind 0 posts a second runnable to a Main_Activity's UI
 * thread; any other kind hides rateText reached through a ProfileLoadCallback's handler.
 */
package tat.example.ildar.seer;

import android.app.Activity;
import android.view.View;

import tat.example.ildar.seer.profile.ProfileLoadCallback;

public final class ActivityRunnable implements Runnable { public final Object target; public final int kind; public ActivityRunnable(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final void run() {
    	switch (kind) {
    		case 0: Activity activity = (Main_Activity) target; activity.runOnUiThread(new androidx.activity.ProgressDoneRunnable(1, activity)); break;
    		// This branch changes a view directly, so it must already be running on the main
    		// thread.
    		default: ((ProfileLoadCallback) target).handler.outer.rateText.setVisibility(View.INVISIBLE); break;
    	}
    }
}
