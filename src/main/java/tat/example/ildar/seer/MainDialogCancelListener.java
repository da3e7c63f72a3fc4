/*
 * Plays the click sound and cancels the dialog, whichever button index was pressed.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainDialogCancelListener implements DialogInterface.OnClickListener {
   
   public final Main_Activity activity;

   public MainDialogCancelListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
   }
}
