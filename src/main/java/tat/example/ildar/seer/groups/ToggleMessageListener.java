/*
 * Reopens a message's content with a different type value when tapped. The message's id,
 * imageCount, blurStatus, mediaServer and videoStatus are passed to openMessageContent unchanged.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class ToggleMessageListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;

    public ToggleMessageListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    /**
     * The value chosen depends on imageCount, not on a separate type field. imageCount 8 passes 7
     * and any other value passes 8. For example, imageCount 3 passes 8, while imageCount itself is
     * still passed as 3.
     */
    @Override
    public void onClick(View v) {
        // switches the message between types 8 and 7
        if (message.imageCount == 8) Group_Messages_List_Activity.openMessageContent(adapter.activity, message.messageId, 7, message.imageCount, message.blurStatus, message.mediaServer, message.videoStatus);
        else Group_Messages_List_Activity.openMessageContent(adapter.activity, message.messageId, 8, message.imageCount, message.blurStatus, message.mediaServer, message.videoStatus);
    }
}
