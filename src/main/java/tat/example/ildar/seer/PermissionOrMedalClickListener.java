/*
 * Handles three clicks by mode. Mode 0 on the main screen opens medals, possibly after a check.
 * Mode 1 on the group edit screen opens the image picker, or asks for media permissions first. Any
 * other mode on the group comments screen opens the profile of the stored user and author type,
 * without a click sound.
 */
package tat.example.ildar.seer;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class PermissionOrMedalClickListener implements View.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public PermissionOrMedalClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         default: {
            Group_Comments_List_Activity activity = (Group_Comments_List_Activity)this.host;
                activity.openProfile(activity.userId, activity.authorType);
            break;
         }
         case 1: {
            Group_Change_Activity activity = (Group_Change_Activity)this.host;
                // Clicks are ignored while the group is being saved.
                if (!activity.isSaving) {
                    // Opens the image picker when media access is available, otherwise requests permissions
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // A request is made only when neither images nor video access is granted.
                        // If either is granted, the picker opens.
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {

                            if (!activity.isFinishing()) {
                                // Request code 808 comes back in the activity's permission result
                                // callback. This click doesn't open the picker after the request.
                                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO}, 808);
                            }
                        } else {
                            activity.openImagePicker();
                        }
                    } else {
                        // Storage permissions are requested only when both read and write are
                        // denied. If either is granted, the picker opens.
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            if (!activity.isFinishing()) {
                                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                            }
                        } else {
                            activity.openImagePicker();
                        }
                    }
                }
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                activity.playClickSound();

                // Uses the same gating as the chat: with a required check not yet passed, it sets
                // pendingMedal and starts the check tagged "medal".
                if (!activity.checkRequired) {
                    activity.openMedals();
                } else {
                    if (!activity.checkPassed) {
                        activity.pendingMedal = true;
                        activity.startCheck("medal");
                    } else {
                        activity.openMedals();
                    }
                }
            break;
         }
      }
   }
}
