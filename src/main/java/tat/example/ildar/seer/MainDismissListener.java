/*
 * Forwards any dismissal of the attached dialog to the main screen's onDialogDismissed, without
 * saying which dialog closed.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
   
   public final Main_Activity activity;

   public MainDismissListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.activity.onDialogDismissed();
   }
}
