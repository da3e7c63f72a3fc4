/*
 * Click handler that opens the clicked item's message content with an action code picked from its
 * imageCount, forwarding the id, blur status, media server and video status unchanged.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageOptionsClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter holder;
    public final Group_Messages_List_Activity.GroupMessageItem item;

    public MessageOptionsClickListener(Group_Messages_List_Activity.GroupMessagesAdapter holder, Group_Messages_List_Activity.GroupMessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The code depends only on imageCount: 4 gives 4, 7 gives 6, and any other value, for
        // example 0, gives 5.
        if (item.imageCount == 4) {
            Group_Messages_List_Activity.openMessageContent(holder.activity, item.messageId, 4, item.imageCount, item.blurStatus, item.mediaServer, item.videoStatus);
        }
        else if (item.imageCount == 7) {
            Group_Messages_List_Activity.openMessageContent(holder.activity, item.messageId, 6, item.imageCount, item.blurStatus, item.mediaServer, item.videoStatus);
        }
        else Group_Messages_List_Activity.openMessageContent(holder.activity, item.messageId, 5, item.imageCount, item.blurStatus, item.mediaServer, item.videoStatus);
    }
}
