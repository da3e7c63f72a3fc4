/*
 * Dialog button handler that plays the click sound and checks connectivity. When the device is
 * online it just cancels the dialog; otherwise it opens system settings and leaves the dialog
 * showing.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public final class SettingsIntentListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public SettingsIntentListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.playClickSound();
        boolean connected = activity.isOnline();
        if (connected) {
            dialog.cancel();
        } else {
            activity.internetPanelOpened = false;
            // API 29 and later opens the internet connectivity panel and records that in
            // internetPanelOpened, while older versions open the general settings screen with the
            // flag left false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                activity.internetPanelOpened = true;
            } else {
                activity.startActivity(new Intent("android.settings.SETTINGS"));
            }
        }
    }
}
