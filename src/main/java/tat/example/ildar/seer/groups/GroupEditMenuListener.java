/*
 * Handles the two items of the group edit menu: item 0 opens the group editor and item 1 opens the
 * hashtag list. Both use the group id given at construction rather than the activity's groupId,
 * and any other item does nothing.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;

public final class GroupEditMenuListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String groupId;

    public GroupEditMenuListener(Group_Messages_List_Activity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;
        String groupId = this.groupId;

        if (which == 0) {
            // Редактировать информацию 0
            activity.closeMenu();
            activity.editingGroup = true;

            Intent intent = new Intent(activity, Group_Change_Activity.class);
            intent.putExtra("server", activity.server);
            intent.putExtra("groupid", groupId);
            activity.startActivity(intent);

        } else if (which == 1) {
            // Изменить теги 1
            activity.closeMenu();

            Intent inte = new Intent(activity, Group_HashTags_List_Activity.class);
            inte.putExtra("server", activity.server);
            inte.putExtra("groupid", groupId);
            // Coordinates are sent as strings built with String.valueOf, while control is sent as
            // an int extra, so the receiver must read each one with the matching getter.
            inte.putExtra("lat", String.valueOf(activity.latitude));
            inte.putExtra("lon", String.valueOf(activity.longitude));
            inte.putExtra("control", 1);
            activity.startActivity(inte);
        }
    }
}
