package tat.example.ildar.seer;

import android.app.Activity;
import android.view.View;

import tat.example.ildar.seer.groups.GroupInfoCallback;

/**
 * kind 0 needs a Main_Activity and posts its work to the UI thread. Other kinds set the wall's loadingView
 * directly, so they must run on the main thread.
 */
public final class VisibilityRunnable implements Runnable { public final Object target; public final int kind;
    public VisibilityRunnable(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final void run() {
    	switch (kind) {
    		case 0: Activity activity = (Main_Activity) target; activity.runOnUiThread(new androidx.core.widget.ExitOrProgressRunnable(4, activity)); break;
    		default: ((GroupInfoCallback) target).task.activity.loadingView.setVisibility(View.INVISIBLE); break;
    	}
    }
}
