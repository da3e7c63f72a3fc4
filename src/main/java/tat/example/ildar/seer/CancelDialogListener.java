/*
 * Dialog button handler that only cancels its dialog, whatever button id it receives.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
