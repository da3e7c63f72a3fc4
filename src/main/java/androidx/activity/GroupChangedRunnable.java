/*
 * Once a group save is done, this shows Group_Change_Activity the group-changed toast from its
 * string resources and then finishes that screen.
 */
package androidx.activity;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** UI runnable; kind 3: Group_Change_Activity saved the group without a new image and closes. */
public final class GroupChangedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupChangedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // Only a default branch exists, so every kind takes this path and target must be
                // the activity.
                Group_Change_Activity activity = (Group_Change_Activity) target;
                activity.showToast(activity.getResources().getString(R.string.toast_group_changed));
                activity.finish();
            }
        }
    }
}
