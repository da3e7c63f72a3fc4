/*
 * Event that passes the stored object, cast to List only at invoke time, to a Player.Listener's
 * onCues.
 */
package com.google.android.exoplayer2;

import java.util.List;

public final class d0 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final Object b;

    public d0(Object obj) {
        this.b = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues((List) this.b);
    }
}
