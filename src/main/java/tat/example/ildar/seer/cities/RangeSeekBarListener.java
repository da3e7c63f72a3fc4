/*
 * Reacts to the range seek bar in the city messages screen. Every change stores the progress in
 * seekProgress. While the range is locked, any value other than 2 is set back to 2, and a premium
 * dialog is shown once, guarded by rangeDialogShown. When unlocked, a new value is stored in range
 * and the messages reload. Setting the same value again does nothing.
 */
package tat.example.ildar.seer.cities;

import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.DiapasonPremiumDialogListener;
import tat.example.ildar.seer.R;

public final class RangeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final City_Messages_List_Activity activity;

    public RangeSeekBarListener(City_Messages_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // This is stored before the null check, so it also keeps values that are later reset to 2.
        activity.seekProgress = i;
        if (seekBar != null) {
            if (!activity.rangeUnlocked) {
                // Without the unlock only the default range position is allowed
                if (i != 2) {
                    // setProgress(2) calls this listener again with i equal to 2, which passes the
                    // check with no dialog.
                    seekBar.setProgress(2);
                    if (!activity.rangeDialogShown) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.title_premium_text);
                        builder.setMessage(R.string.blocked_all_diapasone);
                        builder.setPositiveButton(R.string.button_activate_premium, new DiapasonPremiumDialogListener(activity,1));
                        builder.setOnCancelListener(new CancelFlagResetListener(activity));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The flag stops later drags from opening more dialogs. The cancel
                        // listener set above receives the dialog's cancel.
                        activity.rangeDialogShown = true;
                    }
                }
            } else {
                // Reloading only on a real change avoids repeated reloads while the bar is held at
                // one value.
                if (activity.range != i) {
                    activity.range = i;
                    activity.reloadMessages();
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
