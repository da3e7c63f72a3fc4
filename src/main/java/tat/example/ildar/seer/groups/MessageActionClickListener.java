/*
 * Click listener for one message row that opens the message actions of
 * Group_Messages_List_Activity for the adapter's activity, passing the numeric message id as a
 * string and the message text.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageActionClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupMessagesAdapter holder;

    public final Group_Messages_List_Activity.GroupMessageItem message;

    public MessageActionClickListener(Group_Messages_List_Activity.GroupMessagesAdapter holder, Group_Messages_List_Activity.GroupMessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.GroupMessagesAdapter holder = this.holder;
        Group_Messages_List_Activity.showMessageActions(holder.activity, String.valueOf(message.messageId), message.messageText);
    }
}
