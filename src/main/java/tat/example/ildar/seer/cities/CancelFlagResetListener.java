/*
 * When a dialog is cancelled, sets City_Messages_List_Activity.rangeDialogShown back to false, so
 * the activity no longer counts that dialog as shown.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CancelFlagResetListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;
    public CancelFlagResetListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.rangeDialogShown = false;
    }
}
