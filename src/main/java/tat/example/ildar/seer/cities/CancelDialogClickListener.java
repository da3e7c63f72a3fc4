/*
 * Dialog button handler that cancels its dialog, so the dialog's cancel listener also runs.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
