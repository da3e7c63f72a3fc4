package androidx.core.widget;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/** The app's merged UI runnable; kind 5: Group_Change_Activity's save starts, the progress bar shows. */
public final class e implements Runnable {
    public final int kind;
    public final Object target;

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // Main_Activity: the exit was confirmed.
                ((tat.example.ildar.seer.Main_Activity) target).finish();
                break;
            default:
                ((Group_Change_Activity.GroupUpdater) target).activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
