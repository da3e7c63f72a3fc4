/*
 * Either closes Main_Activity once the exit is confirmed or, for every other kind, shows the
 * progress bar of Group_Change_Activity through its group updater.
 */
package androidx.core.widget;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** UI runnable; kind 5: Group_Change_Activity's save starts, the progress bar shows. */
public final class ExitOrProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ExitOrProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // Main_Activity: the exit was confirmed.
                ((Main_Activity) target).finish();
                break;
            // Any kind but 4 lands here, so target must then be a GroupUpdater or the cast throws.
            default:
                ((Group_Change_Activity.GroupUpdater) target).activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
