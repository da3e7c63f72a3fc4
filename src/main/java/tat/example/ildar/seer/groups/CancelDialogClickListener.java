/*
 * Dialog button listener that cancels the dialog whichever button was pressed, which also triggers
 * any cancel listener set on it.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
