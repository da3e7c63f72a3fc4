/*
 * Dialog button handler that opens the system notification settings for this app's package. It
 * acts only on Android 13 (TIRAMISU) and later. On older versions the click does nothing.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Cities_List_Activity activity;

    public NotificationSettingsClickListener(Cities_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        }
    }
}
