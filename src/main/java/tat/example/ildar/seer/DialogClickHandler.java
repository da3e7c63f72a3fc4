/*
 * Dialog click handler in which a fixed action code picks both the host type and the response.
 * Code 0 confirms on a Main_Activity and cancels the dialog. Any other code opens
 * My_Profile_Activity from a Group_Messages_List_Activity. A host that does not match its code
 * makes onClick throw ClassCastException.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final FragmentActivity host;

    public DialogClickHandler(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) host;
                mainActivity.onDialogConfirmed();
                dialog.cancel();
                return;
            default:
                Group_Messages_List_Activity messagesActivity = (Group_Messages_List_Activity) host;
                messagesActivity.beforeOpenProfile();
                // The flag is set before startActivity, so it is already true when the profile
                // screen is launched.
                messagesActivity.profileOpened = true;
                messagesActivity.startActivity(new Intent(messagesActivity, My_Profile_Activity.class));
                return;
        }
    }
}
