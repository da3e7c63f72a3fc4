/*
 * Handles a dialog button press in one of two modes fixed at construction. Mode 0 turns on voice
 * output, saves that choice and starts a background ActivityTask. Any other mode refreshes the
 * screen for the current location: it loads data, shows the map area, starts the sync at most
 * once, counts the click and confirms the location.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.os.Build;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final int mode;

    public DialogClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Nothing is started when the activity is already finishing.
                if (!activity.isFinishing()) {
                    activity.prepareVoice();
                    activity.saveBoolean("voiceboolean", true);
                    new Thread(new ActivityTask(activity, 0)).start();
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= 33) activity.requestNotificationPermission();
                activity.statusText.setText("          ");
                Main_Activity.Loader.load(activity.new Loader(), activity.getCurrentLatLng().latitude, activity.getCurrentLatLng().longitude);
                activity.showLocation(activity.getCurrentLatLng(), activity.selectedRadius, activity.selectedZoom, activity.selectedMode);
                // syncStarted is set before the task starts, so a later press skips this block and
                // does not start a second SyncTask. A syncCount of zero skips the sync entirely.
                if (activity.syncCount != 0 && !activity.syncStarted) {
                    activity.syncStarted = true;
                    Main_Activity.SyncTask.start(activity.new SyncTask());
                }
                // Once counterStopped is true, presses no longer raise clickCount or call
                // onClickCounted.
                if (!activity.counterStopped) {
                    activity.clickCount++;
                    activity.onClickCounted();
                }
                activity.onLocationConfirmed();
                break;
        }
    }
}
