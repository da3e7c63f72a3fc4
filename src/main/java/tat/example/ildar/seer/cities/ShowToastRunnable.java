/*
 * Shows message as a long toast centred on screen for City_Create_Message_Activity. Before
 * showing, it cancels the previous toast held in activity.toast, so a new message replaces the old
 * one instead of queuing behind it. Nothing is shown once the activity is finishing.
 */
package tat.example.ildar.seer.cities;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

// Shows a long centered toast unless the activity is finishing
public final class ShowToastRunnable implements Runnable {

    public final City_Create_Message_Activity activity;
    public final String message;

    public ShowToastRunnable(City_Create_Message_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        String message = this.message;
        City_Create_Message_Activity activity = this.activity;
        try {
            if (!activity.isFinishing()) {
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException ignored) { }
    }
}
