/*
 * Handles a dialog button by mode. Mode 0 on the main screen only plays the click sound, and only
 * while the activity is not finishing. Any other mode on the city messages screen cancels the
 * dialog, scrolls the pager back to the current page and clears the VIP dialog flag.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class CityMessagesDialogClickListener implements DialogInterface.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public CityMessagesDialogClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         default: {
            City_Messages_List_Activity activity = (City_Messages_List_Activity)this.host;
                activity.playClickSound();
                dialog.cancel();
                // Returns to the stored currentPosition with smooth scrolling, since true is
                // passed.
                activity.pager.setCurrentItem(activity.currentPosition, true);
                activity.vipDialogShown = false;
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                // Skips the sound once the activity is finishing.
                if (!activity.isFinishing()) {
                    activity.playClickSound();
                }
            break;
         }
      }
   }
}
