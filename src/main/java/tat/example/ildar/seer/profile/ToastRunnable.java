/*
 * Shows a centered custom toast with the given text on the profile activity, cancelling any toast
 * still showing so that messages replace each other instead of queueing.
 */
package tat.example.ildar.seer.profile;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final My_Profile_Activity activity;
    public final String text;

    public ToastRunnable(My_Profile_Activity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        // isFinishing covers the usual shutdown case. The BadTokenException catch covers a window
        // that is already gone, in which case the toast is skipped silently.
        try {
            if (!activity.isFinishing()) {
                Toast toast = activity.toast;
                if (toast != null) {
                    toast.cancel();
                }
                activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, text);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }
    }
}
