/*
 * Runnable that shows a long toast centred on the compose screen, replacing any toast this screen
 * showed before.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

/** Runnable для отображения Toast с текстом */
public final class ShowToastRunnable implements Runnable {
    public final Group_Create_Message_Activity activity;
    public final String toastText;

    public ShowToastRunnable(Group_Create_Message_Activity activity, String toastText) {
        this.activity = activity;
        this.toastText = toastText;
    }

    @Override
    public void run() {
        // A BadTokenException is swallowed without logging, so the toast is simply not shown.
        try {
            // A finishing activity gets no toast, so nothing is shown while the screen closes.
            if (!activity.isFinishing()) {
                // Скрываем предыдущий Toast и показываем новый по центру экрана
                Toast toast = activity.toast;
                // Cancelling the stored toast first stops rapid calls from queueing toasts behind
                // each other. The new toast is stored back for the next call.
                if (toast != null) {
                    toast.cancel();
                }
                (activity.toast = Toast.makeText(activity, toastText, Toast.LENGTH_LONG)).setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }
    }
}
