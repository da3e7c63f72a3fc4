package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * kind 0 opens a city message; any other kind opens a group media item. host and extra must match
 * the kind, or the casts throw.
 */
public final class MessageMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public MessageMediaClickListener(Object host, int kind, Object extra){
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        Object host = this.host;
        Object extra = this.extra;
        switch (kind) {
            case 0:
            {
                City_Messages_List_Activity.ChatItemHolder holder = (City_Messages_List_Activity.ChatItemHolder) host;
                City_Messages_List_Activity activity = holder.activity;
                activity.stopPlayers();
                activity.openingMessage = true;
                City_Messages_List_Activity.openMessage(activity, ((City_Messages_List_Activity.ChatItem) extra).id);
                break;
            }
            default:
            {
                Group_Messages_List_Activity.GroupMessagesAdapter panel = (Group_Messages_List_Activity.GroupMessagesAdapter) host;
                Group_Messages_List_Activity.GroupMessageItem item = (Group_Messages_List_Activity.GroupMessageItem) extra;
                // The third argument is 7 or 8 for those media types and 9 for any other; the raw
                // type is passed too. For example, type 3 opens with 9 and 3.
                int mediaType = item.imageCount;
                if (mediaType == 7) {
                    String mediaName = item.mediaServer;
                    String mediaUrl = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, item.messageId, 7, mediaType, item.blurStatus, mediaName, mediaUrl);
                } else if (mediaType == 8) {
                    String mediaName = item.mediaServer;
                    String mediaUrl = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, item.messageId, 8, mediaType, item.blurStatus, mediaName, mediaUrl);
                } else {
                    String mediaName = item.mediaServer;
                    String mediaUrl = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, item.messageId, 9, mediaType, item.blurStatus, mediaName, mediaUrl);
                }
                break;
            }
        }

    }
}
