/*
 * Dialog button handler that plays the click sound, cancels the dialog and clears
 * internetPanelOpened, the flag SettingsIntentListener sets when it opens the connectivity panel.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public DismissResetListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.playClickSound();
        dialog.cancel();
        activity.internetPanelOpened = false;
    }
}
