/*
 * Closes a dialog after the click sound. kind only decides whether the host is cast to
 * Main_Activity (0) or to Group_HashTags_List_Activity (any other value), and neither path changes
 * any state. A host of the wrong class makes the cast throw.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public DialogOkListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                dialog.cancel();
                return;
            default:
                Group_HashTags_List_Activity act = (Group_HashTags_List_Activity) host;
                act.playClickSound();
                dialog.cancel();
        }
    }
}
