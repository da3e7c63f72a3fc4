/*
 * Cancels the dialog for any button, which also triggers any cancel listener set on that dialog.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

// Cancels the dialog on click
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
