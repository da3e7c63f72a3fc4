/*
 * Event that reports the boolean fixed at construction to a Player.Listener through
 * onSkipSilenceEnabledChanged.
 */
package com.google.android.exoplayer2;

public final class j0 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final boolean b;

    public j0(boolean z) {
        this.b = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(this.b);
    }
}
