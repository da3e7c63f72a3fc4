/*
 * Click listener for a message row that opens the author's profile through the adapter's activity,
 * passing the message's numeric user id as a decimal string.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class UserClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupMessagesAdapter holder;

    public final Group_Messages_List_Activity.GroupMessageItem message;

    public UserClickListener(Group_Messages_List_Activity.GroupMessagesAdapter holder, Group_Messages_List_Activity.GroupMessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        String userId = String.valueOf(message.userId);
        holder.activity.openUserProfile(userId);
    }
}
