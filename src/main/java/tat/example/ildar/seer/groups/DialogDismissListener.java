/*
 * Dialog button listener whose behaviour is fixed at construction: actionCode 0 leaves the dialog
 * untouched, while any other code cancels it whichever button was pressed.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int actionCode;

    public DialogDismissListener(int actionCode) {
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionCode) {
            case 0:
                return;
            default:
                dialog.cancel();
                break;
        }
    }
}
