/*
 * Dialog listener that sends the user from the groups list to My_Profile_Activity. It calls
 * clearSession, sets openingProfile to true and then starts the profile activity with an explicit
 * Intent.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileRedirectClickListener implements DialogInterface.OnClickListener {
    public final Groups_List_Activity activity;

    public ProfileRedirectClickListener(Groups_List_Activity holder) {
        this.activity = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Groups_List_Activity.GroupItem> groups = Groups_List_Activity.groups;
        Groups_List_Activity holder = activity;
        holder.clearSession();
        // The flag is set before startActivity, so any groups-screen lifecycle callbacks that
        // follow see it as true.
        holder.openingProfile = true;
        Intent intent = new Intent(holder, My_Profile_Activity.class);
        holder.startActivity(intent);
    }
}
