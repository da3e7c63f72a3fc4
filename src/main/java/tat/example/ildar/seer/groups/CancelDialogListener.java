/*
 * Dialog button listener that cancels its dialog, whatever button index was pressed.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
