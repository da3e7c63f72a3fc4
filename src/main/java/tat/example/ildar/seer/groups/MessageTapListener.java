/*
 * Tap handler with the same body as MessageSelectListener: it converts the message id with
 * String.valueOf and calls openMessage on the adapter's activity, with no isHidden check.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageTapListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;

    public MessageTapListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String messageId = String.valueOf(message.messageId);
        adapter.activity.openMessage(messageId);
    }

}
