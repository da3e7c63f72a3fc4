/*
 * Delivers a message string in one of three ways chosen by kind, and each way expects a different
 * target type. Kind 0 posts a toast task to a Main_Activity's UI thread. Kind 1 shows a long,
 * centered toast on a Group_Comments_List_Activity. Any other kind passes the message to
 * My_Profile_Activity.syncProfileUser. A target of the wrong type for its kind makes run throw
 * ClassCastException.
 */
package tat.example.ildar.seer;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.UsimCheckCallback;

public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public MessageRunnable(Object target, String message, int kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) target;
                // The message goes on to a UI-thread task built with mode 1, instead of being
                // shown here.
                mainActivity.runOnUiThread(new com.google.android.exoplayer2.MainToastRunnable(mainActivity, 1, message));
                return;
            }
            case 1: {
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) target;
                try {
                    if (!commentsActivity.isFinishing()) {
                        // The previous toast is cancelled first, so a new message replaces the
                        // shown one instead of queueing behind it.
                        Toast toast = commentsActivity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // The new toast is stored on the activity, so the next message can cancel
                        // it.
                        commentsActivity.toast = Toast.makeText(commentsActivity, message, Toast.LENGTH_LONG);
                        commentsActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                        commentsActivity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // The activity window is already gone, so the toast is skipped
                }
                return;
            }
            // Any other kind needs a UsimCheckCallback as target.
            default:
                // Only handler.outer and the message are passed on.
                My_Profile_Activity.syncProfileUser(((UsimCheckCallback) target).handler.outer, message);
                return;
        }
    }
}
