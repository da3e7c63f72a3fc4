package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * The range dialog's "activate premium" button: closes the dialog (CancelFlagResetListener lets
 * the next locked drag ask again) and opens the drawer that offers premium and the rewarded ad.
 */
public final class DiapasonPremiumDialogListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    public final int kind;

    public DiapasonPremiumDialogListener(City_Messages_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        activity.drawerLayout.openDrawer(activity.drawerView, true);
    }
}
