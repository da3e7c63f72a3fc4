/*
 * Dialog click listener whose handler only copies Groups_List_Activity's shared static groups list
 * into a local variable. It changes no state and starts nothing.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ClearGroupsListClickListener implements DialogInterface.OnClickListener {
    public ClearGroupsListClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Groups_List_Activity.GroupItem> groups = Groups_List_Activity.groups;
    }
}
