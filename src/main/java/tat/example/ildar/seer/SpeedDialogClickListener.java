/*
 * On a button of the first dialog, builds and shows a second dialog for entering a marker speed,
 * then cancels the first. The inflated edit field is stored in the activity's speedInput field.
 * The OK button's SetSpeedClickListener, which receives the same activity, can reach it there.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class SpeedDialogClickListener implements DialogInterface.OnClickListener {
   
   public final Main_Activity activity;

   public SpeedDialogClickListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View speedBox = activity.getLayoutInflater().inflate(R.layout.dialog_set_speed, activity.findViewById(R.id.dialog_set_speed));
        // Stored on the activity rather than locally, so code holding the activity can read the
        // entered value after this method returns.
        activity.speedInput = speedBox.findViewById(R.id.editSpeed);
        builder.setView(speedBox);
        builder.setTitle(R.string.marker_speed_title);
        builder.setMessage(R.string.marker_speed_message);
        builder.setPositiveButton(R.string.ok_button_text, new SetSpeedClickListener(activity));
        builder.create().show();
        // The first dialog is cancelled only after the new one is shown.
        dialog.cancel();
   }
}
