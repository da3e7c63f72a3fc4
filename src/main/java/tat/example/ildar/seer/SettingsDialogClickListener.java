/*
 * Dialog button listener: action 0 opens the system app details screen for this package from
 * Main_Activity; any other action plays the click sound on My_Profile_Activity and cancels the
 * dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener { public final int action; public final FragmentActivity activity; public SettingsDialogClickListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // NEW_TASK starts the settings screen in its own task rather than in this
                // activity's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", act.getPackageName(), null);
                intent.setData(uri);
                act.startActivity(intent);
                // settingsOpened is set only after startActivity returns without throwing.
                act.settingsOpened = true;
    			break;
            default:
                My_Profile_Activity mAProfile = (My_Profile_Activity) activity;
                mAProfile.playClickSound();
                dialog.cancel();
    	}
    }
}
