/*
 * Click handler that calls openMessageContent for the clicked item with action code 3, forwarding
 * the item's id, image count, blur status, media server and video status as they are.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageDeleteClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter holder;
    public final Group_Messages_List_Activity.GroupMessageItem item;

    public MessageDeleteClickListener(Group_Messages_List_Activity.GroupMessagesAdapter holder, Group_Messages_List_Activity.GroupMessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.openMessageContent(holder.activity, item.messageId, 3, item.imageCount, item.blurStatus, item.mediaServer, item.videoStatus);
    }
}
