/*
 * Click handler for message rows. Like the media handler, it chooses its casts by kind. Kind 0,
 * with a city chat holder and chat item, stops the players and opens the message, as a media click
 * does. Any other kind toggles the group activity's shared soundOn flag. It swaps the row's volume
 * icon and sets volume 0 or 1 on both the row's player and the activity's own player view,
 * skipping any view with no player attached.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageSoundClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0 this is the city chat item holder. For any other kind it is the group messages
     * adapter.
     */
    public final Object host;
    public final Object extra;

    public MessageSoundClickListener(Object host, int kind, Object extra){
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
                Group_Messages_List_Activity activity = ((Group_Messages_List_Activity.GroupMessagesAdapter) host).activity;
                boolean soundOn = activity.soundOn;
                Group_Messages_List_Activity.GroupMessagesAdapter.GroupMessageHolder holder = (Group_Messages_List_Activity.GroupMessagesAdapter.GroupMessageHolder) extra;
                // The flag is read once before it flips, so each click reverses the current state.
                if (soundOn) {
                    activity.soundOn = false;
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    StyledPlayerView playerView = holder.playerView;
                    // A row's view may have no player attached yet. setVolume is called only on an
                    // attached player.
                    if (playerView.getPlayer() != null) {
                        playerView.getPlayer().setVolume(0.0F);
                    }
                    // The activity-level player is set to the same volume, so both views match
                    // soundOn.
                    if (activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer().setVolume(0.0F);
                    }
                } else {
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    activity.soundOn = true;
                    StyledPlayerView playerView = holder.playerView;
                    if (playerView.getPlayer() != null) {
                        playerView.getPlayer().setVolume(1.0F);
                    }
                    // This mirrors the muting branch with full volume 1.0.
                    if (activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer().setVolume(1.0F);
                    }
                }
                break;
            }
        }

    }
}
