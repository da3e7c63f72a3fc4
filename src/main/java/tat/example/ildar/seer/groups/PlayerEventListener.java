package tat.example.ildar.seer.groups;

import com.google.android.exoplayer2.Player;

/** Plays the post's video again from the start each time it ends. */
public final class PlayerEventListener implements Player.Listener {
    public final Group_Comments_List_Activity activity;

    public PlayerEventListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && activity.player != null) {
            activity.player.seekTo(0L);
            activity.player.setPlayWhenReady(true);
        }
    }
}
