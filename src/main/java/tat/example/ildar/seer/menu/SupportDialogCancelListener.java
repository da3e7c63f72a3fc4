/*
 * Dialog button handler for the support screen that plays the activity's click sound and then
 * cancels the dialog.
 */
package tat.example.ildar.seer.menu;

import android.content.DialogInterface;

public final class SupportDialogCancelListener implements DialogInterface.OnClickListener {
    public final Support_Activity activity;

    public SupportDialogCancelListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.playClickSound();
        dialogInterface.cancel();
    }
}
