/*
 * Dialog button handler that plays the main activity's click sound and then cancels the dialog,
 * whatever button id it receives.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public DismissClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.playClickSound();
        dialog.cancel();
    }
}
