/*
 * Handles the dismissing button of two dialogs. Kind 0 plays the click sound, stores false under
 * "likeapp" on Main_Activity and cancels. Any other kind treats the host as
 * City_Comments_List_Activity and only plays the sound and cancels.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public DialogDismissListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                activity.saveBoolean("likeapp", false);
                dialog.cancel();
                return;
            default:
                City_Comments_List_Activity act = (City_Comments_List_Activity) host;
                act.playClickSound();
                dialog.cancel();
        }
    }
}
