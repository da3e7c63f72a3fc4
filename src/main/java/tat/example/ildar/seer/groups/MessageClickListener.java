/*
 * Opens a group message when its view is tapped, unless isHidden equals 1, in which case the tap
 * does nothing. Any other value, including 0, opens the message through the activity's openMessage
 * with the id as a string.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;

    public MessageClickListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (message.isHidden != 1) {
            String messageId = String.valueOf(message.messageId);
            adapter.activity.openMessage(messageId);
        }
    }

}
