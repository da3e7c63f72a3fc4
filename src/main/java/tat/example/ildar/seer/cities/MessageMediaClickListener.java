/*
 * Click handler for a message's media area, used by both city and group message lists. The kind
 * field chooses how host and extra are cast. Kind 0 expects a city chat item holder and the
 * clicked chat item. It stops the players, sets openingMessage and opens that message by its id.
 * Any other kind expects a group messages adapter and a group message item. It opens the message
 * content with the item's id, image count, blur status, media server and video status.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageMediaClickListener implements View.OnClickListener {
    /**
     * Use 0 for a city chat row and any other value for a group row. If host or extra does not
     * match the kind, the cast throws ClassCastException on click.
     */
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
                // Playback is stopped and openingMessage is set before the message opens.
                activity.stopPlayers();
                activity.openingMessage = true;
                City_Messages_List_Activity.openMessage(activity, ((City_Messages_List_Activity.ChatItem) extra).id);
                break;
            }
            default:
            {
                Group_Messages_List_Activity.GroupMessagesAdapter adapter = (Group_Messages_List_Activity.GroupMessagesAdapter) host;
                Group_Messages_List_Activity.GroupMessageItem item = (Group_Messages_List_Activity.GroupMessageItem) extra;
                // The third argument is 7 or 8 for those image counts and 9 for any other; the raw
                // count is passed too. For example, count 3 opens with 9 and 3.
                int imageCount = item.imageCount;
                if (imageCount == 7) {
                    // All three branches pass the same item fields and differ only in the third
                    // argument.
                    String mediaServer = item.mediaServer;
                    String videoStatus = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, item.messageId, 7, imageCount, item.blurStatus, mediaServer, videoStatus);
                } else if (imageCount == 8) {
                    String mediaServer = item.mediaServer;
                    String videoStatus = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, item.messageId, 8, imageCount, item.blurStatus, mediaServer, videoStatus);
                } else {
                    String mediaServer = item.mediaServer;
                    String videoStatus = item.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, item.messageId, 9, imageCount, item.blurStatus, mediaServer, videoStatus);
                }
                break;
            }
        }

    }
}
