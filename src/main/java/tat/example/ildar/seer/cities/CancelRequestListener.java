/*
 * When a dialog is cancelled, opens City_Messages_List_Activity's drawer with animation, but only
 * if drawerEnabled is true and purchased is false; otherwise the cancel does nothing more.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CancelRequestListener implements DialogInterface.OnCancelListener {

    public final City_Messages_List_Activity activity;

    public CancelRequestListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        City_Messages_List_Activity activity = this.activity;

        if (activity.drawerEnabled && !activity.purchased) activity.drawerLayout.openDrawer(activity.drawerView, true);
    }
}
