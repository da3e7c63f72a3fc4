/*
 * Tap handler that opens the message through the adapter's activity and passes its id as a string.
 * Unlike MessageClickListener it does not check isHidden, so hidden messages open too.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageSelectListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;

    public MessageSelectListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String messageId = String.valueOf(message.messageId);
        adapter.activity.openMessage(messageId);
    }

}
