/*
 * Ignores every dialog click, for places that need a listener but no action.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
