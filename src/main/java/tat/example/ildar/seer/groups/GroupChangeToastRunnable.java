/*
 * Runnable that shows a centered custom toast with the given text on a Group_Change_Activity,
 * first cancelling any toast the activity still holds.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class GroupChangeToastRunnable implements Runnable {
    public final Group_Change_Activity activity;
    public final String text;

    public GroupChangeToastRunnable(Group_Change_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // A BadTokenException from showing on a window that is going away is swallowed, so the
        // toast is just dropped.
        try {
            if (activity.isFinishing()) return;
            Toast toast = activity.toast;
            // The new toast is stored back in activity.toast, so the next run can cancel it before
            // showing its own.
            if (toast != null) {
                toast.cancel();
            }
            activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, text);
            activity.toast.setGravity(Gravity.CENTER, 0, 0);
            activity.toast.show();
        } catch (WindowManager.BadTokenException e) {
            //  catching for error
        }
    }
}
