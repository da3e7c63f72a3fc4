/*
 * Dialog button listener that ignores which button was pressed and acts on the choice fixed at
 * construction: 1 opens location settings, 2 requests location permissions, and any other value
 * does nothing.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener { public final int choice; public final Main_Activity activity;
    public MainDialogClickListener(Main_Activity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (choice == 1) {
            activity.openLocationSettings();
        } else if (choice == 2) {
            activity.requestLocationPermissions();
    	}
    }
}
