package com.google.android.exoplayer2;

public final class f0 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final Player b;

    public f0(Player player) {
        this.b = player;
    }

    /**
     * Reads the metadata when the event fires, not when this object was built.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(this.b.getMediaMetadata());
    }
}
