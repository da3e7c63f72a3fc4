/*
 * Dialog button handler that only cancels the dialog, with no sound or other effect.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
