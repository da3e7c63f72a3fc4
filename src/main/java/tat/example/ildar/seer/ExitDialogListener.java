/*
 * On a confirm click, unless the activity is finishing, plays the click sound, starts a new thread
 * running VisibilityRunnable with code 0 and cancels the dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public ExitDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isFinishing()) {
            activity.playClickSound();
            new Thread(new VisibilityRunnable(0, activity)).start();
            dialog.cancel();
        }
    }
}
