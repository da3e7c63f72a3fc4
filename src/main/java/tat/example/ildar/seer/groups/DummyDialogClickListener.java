/*
 * Dialog button listener whose click handler ignores both the dialog and the button index.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class DummyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ничего не делает
    }
}
