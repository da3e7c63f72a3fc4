/*
 * Event that hands the VideoSize captured at construction to the Player.Listener passed to invoke,
 * through onVideoSizeChanged.
 */
package com.google.android.exoplayer2;

public final class i0 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final com.google.android.exoplayer2.video.VideoSize b;

    public i0(com.google.android.exoplayer2.video.VideoSize size) {
        this.b = size;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onVideoSizeChanged(this.b);
    }
}
